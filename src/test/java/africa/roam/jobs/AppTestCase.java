package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.LoginActivity;
import africa.roam.jobs.ui.OnboardingActivity;
import africa.roam.jobs.ui.SplashActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.JobManager;
import com.jobberman.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * Runs the app as the platform does (the manifest's Application, then its screens) against the stand-in
 * server, and waits for results by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The screens next() started, to move them through their lifecycle as the platform does. */
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Stops this test's task queue and lets the tasks already running finish (a task still running would
     * post its result into the next test), then leaves the bus to this test: the next test's Application
     * registers on a bus of its own.
     */
    @After
    public void stopApp() throws Exception {
        for (Object listener : app().listeners) {
            Field queue = listener.getClass().getDeclaredField("jobManager");
            queue.setAccessible(true);
            ((JobManager) queue.get(listener)).stop();
        }
        long[] quietSince = {System.currentTimeMillis(), StandInServer.requests().size()};
        waitUntil("the running tasks to finish", () -> {
            if (StandInServer.requests().size() != quietSince[1]) {
                quietSince[0] = System.currentTimeMillis();
                quietSince[1] = StandInServer.requests().size();
            }
            return System.currentTimeMillis() - quietSince[0] > 300;
        });
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected JobsApplication app() {
        return (JobsApplication) RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper (where tasks' results arrive) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    protected SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), SplashActivity.class.getName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    /** A first start: picks Nigeria in the country picker, skips the intro and lands on the home hub. */
    protected FindActivity startFirstTime() {
        SplashActivity splash = launch();
        pickNigeria(splash);
        OnboardingActivity onboarding = next(OnboardingActivity.class);
        click(onboarding, R.id.activity_onboarding_skip);
        shadowOf(splash).receiveResult(onboarding.getIntent(), Activity.RESULT_OK, null);
        waitUntil("the splash screen to route on", splash::isFinishing);
        // the platform ends the finished splash screen (left listening, it would route again on later lookups)
        screens.get(splash).pause().stop().destroy();
        FindActivity find = next(FindActivity.class);
        shadowOf(app()).clearNextStartedActivities();
        return find;
    }

    /** Picks Nigeria in the splash screen's country picker, which a start shows while no country is kept. */
    protected void pickNigeria(SplashActivity splash) {
        DialogFragment picker = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(0);
        clickItem(picker.getDialog().findViewById(R.id.domain_recyclerview), 1);
    }

    /** Logs in from the home hub's "Log in" button, with the e-mail form; back on the hub, logged in. */
    protected FindActivity logIn(FindActivity find, String email, String password) {
        click(find, R.id.dashboard_login);
        LoginActivity login = next(LoginActivity.class);
        // the platform stops the hub under the log-in screen and restarts it on the way back
        screens.get(find).pause().stop();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login, R.id.email_sign_in_button);
        waitUntil("the log-in to finish", login::isFinishing);
        // the platform ends the finished log-in screen; as no task root here, it starts no second hub
        screens.get(login).pause().stop().destroy();
        shadowOf(app()).clearNextStartedActivities();
        screens.get(find).restart();
        shadowOf(find).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        screens.get(find).resume();
        shadowOf(Looper.getMainLooper()).idle();
        return find;
    }

    /** A first start, then a log-in as the given seeded user (stubs/server/data.json). */
    protected FindActivity startLoggedIn(String email, String password) {
        return logIn(startFirstTime(), email, password);
    }

    /** Waits for the app to start the given screen, then starts it. */
    protected <T extends Activity> T next(Class<T> screen) {
        Intent[] started = new Intent[1];
        waitUntil(screen.getSimpleName(), () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, started[0]).setup();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    /** Takes a finished screen through pause, stop and destroy, as the platform does once it is left. */
    protected void close(Activity screen) {
        screens.remove(screen).pause().stop().destroy();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out tall enough to show all its rows. */
    protected static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Taps the row at the given position of a list, laying the list out first if it has no rows yet. */
    protected static void clickItem(RecyclerView list, int position) {
        if (list.getChildCount() == 0) {
            layOut(list);
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the entry with this text in a choice dialog's list. */
    protected static void choose(DialogFragment picker, String entry) {
        ListView list = ((AlertDialog) picker.getDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                shadowOf(list).performItemClick(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no choice " + entry);
    }

    /**
     * Calls the stand-in server as another client does (an admin path, or another device of the user
     * "e-mail:password"; null: nobody) and gives back the answer's body.
     */
    protected static String call(String method, String path, String user, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.BASE + path).openConnection();
            connection.setRequestMethod(method);
            if (user != null) {
                connection.setRequestProperty("Authorization",
                        "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
            }
            if (body != null) {
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream answer = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            return answer == null ? "" : new String(answer.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Makes the stand-in server answer every API call with that status (0: normally again). */
    protected static void serverAnswers(int status) {
        call("POST", "_admin/status/" + status, null, null);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
