/*
 * A blocking screen with one button. The button sets a notifications flag on the shared JobsState,
 * then restarts the start-up flow at SplashActivity and closes itself.
 */
package africa.roam.jobs.ui;

import africa.roam.jobs.JobsApplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jobberman.R;

import app.api2.JobsState;

public class TanzaniaBlockerActivity extends androidx.appcompat.app.AppCompatActivity
{
    JobsState session;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        JobsApplication application = (JobsApplication) getApplication();
        // Injection comes before the view is built; the click handler below is the only reader of
        // session.
        application.getComponent().injectTanzaniaBlocker(this);
		setContentView(R.layout.activity_tanzania_blocker);

		Button logOut = (Button) findViewById(R.id.log_out_of_tanzania);

		logOut.setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						session.setNotificationsEnabled(true);
						session.isSignedIn();

						// SplashActivity runs its checks again from the start, and finish removes
						// this screen so back does not return to it.
						Intent intent = new Intent(TanzaniaBlockerActivity.this, SplashActivity.class);
						startActivity(intent);
						finish();
					}
				}
		);
	}

}
