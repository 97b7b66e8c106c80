package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jobberman.R;

import app.inject.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobsApplicationTest {

    @Test
    public void onCreateInjectsTheApplicationWithTheServices() {
        // Robolectric builds the manifest's Application and runs its onCreate.
        JobsApplication app = (JobsApplication) RuntimeEnvironment.getApplication();

        assertTrue(app.getComponent() instanceof AppComponent);
        assertNotNull(app.sharedPreferences);
        assertNotNull(app.remoteConfig);
        assertFalse(app.listeners.isEmpty());
        assertEquals(app.getString(R.string.default_domain), app.settings.getDefaultCountry());
    }
}
