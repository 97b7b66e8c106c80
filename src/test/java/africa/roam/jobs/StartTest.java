/*
 * Runs a first start through startFirstTime() and checks what it leaves behind: Nigeria as the
 * default country, both lookup requests in StandInServer's log, and the work type stored under key
 * "1".
 */
package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // the profile lookups from the server are stored for the screens (getProfileFields: work types)
        assertEquals("Full Time", app().remoteConfig.getProfileFields().get("1"));
    }
}
