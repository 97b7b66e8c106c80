/*
 * Shows the maintenance layout after injection; its one button re-enables notifications in the
 * shared JobsState config and then closes the screen.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.api2.JobsState;

import com.jobberman.R;

import javax.inject.Inject;

public class MaintenanceActivity extends AppCompatActivity {
    @Inject
    JobsState appConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JobsApplication application = (JobsApplication) getApplication();
        application.getComponent().injectMaintenance(this);
        setContentView(R.layout.activity_maintenance);
        Button button = findViewById(R.id.close_application_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written before finish, so the config change stands even though this
                // screen closes.
                appConfig.setNotificationsEnabled(true);
                finish();
            }
        });
    }
}
