package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.jobs.events.ApplicantTag;
import app.jobs.events.InterviewNote;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import standin.StandInServer;

public class StartTest extends AppTestCase {

    @Test
    public void firstRunPicksACountryShowsTheIntroAndOpensTheHomeHub() {
        // the splash screen routes on only once the lookups have come from the server
        startFirstTime();
        assertEquals("ng", app().settings.getDefaultCountry());
        assertTrue(StandInServer.requests().contains("GET listings/lookups"));
        assertTrue(StandInServer.requests().contains("GET customer/profile/lookups"));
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
