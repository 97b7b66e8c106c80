package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.OnboardingActivity;
import africa.roam.jobs.ui.SplashActivity;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import app.jobs.events.ApplicantTag;
import app.jobs.events.InterviewNote;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import standin.StandInServer;

public class StartTest extends AppTestCase {

    @Test
    public void firstRunPicksACountryShowsTheIntroAndOpensTheHomeHub() {
        SplashActivity splash = launch();
        DialogFragment picker = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(0);
        clickItem(picker.getDialog().findViewById(R.id.domain_recyclerview), 1);

        OnboardingActivity onboarding = next(OnboardingActivity.class);
        assertEquals("ng", app().settings.getDefaultCountry());
        click(onboarding, R.id.activity_onboarding_skip);
        assertTrue(onboarding.isFinishing());
        shadowOf(splash).receiveResult(onboarding.getIntent(), Activity.RESULT_OK, null);

        waitUntil("the splash screen to route on", splash::isFinishing);
        assertTrue(StandInServer.requests().contains("GET listings/lookups"));
        assertTrue(StandInServer.requests().contains("GET customer/profile/lookups"));
        next(FindActivity.class);
    }

    @Test
    public void aRequestEventRunsItsTaskAndTheResultComesBack() {
        Results results = new Results();
        EventBus.getDefault().register(results);
        EventBus.getDefault().post(new ApplicantTag());
        waitUntil("the lookups task's result", () -> !results.events.isEmpty());
        // the profile lookups from the server are stored for the screens (getProfileFields: work types)
        assertEquals("Full Time", app().remoteConfig.getProfileFields().get("1"));
    }

    public static class Results {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(InterviewNote event) {
            events.add(event);
        }
    }
}
