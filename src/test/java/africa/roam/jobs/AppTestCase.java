package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.LoginActivity;
import africa.roam.jobs.ui.OnboardingActivity;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.SplashActivity;
import app.jobs.task.TaskDispatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.QueueState;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.jobberman.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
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
        taskQueue().stop();
        settle();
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

    /** Idles until the server has had no call for 300 ms: the app's calls in flight are answered. */
    protected static void settle() {
        long[] quietSince = {System.currentTimeMillis(), StandInServer.requests().size()};
        waitUntil("the app's calls to be answered", () -> {
            if (StandInServer.requests().size() != quietSince[1]) {
                quietSince[0] = System.currentTimeMillis();
                quietSince[1] = StandInServer.requests().size();
            }
            return System.currentTimeMillis() - quietSince[0] > 300;
        });
    }

    /** Idles until every task queued so far has finished, its results stored: none waits in the queue or runs. */
    protected void finishTasks() {
        JobManager queue = taskQueue();
        waitUntil("the app's tasks to finish", () -> CompletableFuture.supplyAsync(() -> {
            try {
                return QueueState.finished(queue);
            } catch (Throwable e) {
                throw new IllegalStateException(e);
            }
        }).join());
    }

    /** The queue that the app's one start-up task, its TaskDispatcher, runs the tasks on. */
    private JobManager taskQueue() {
        try {
            Field queue = TaskDispatcher.class.getDeclaredField("jobManager");
            queue.setAccessible(true);
            return (JobManager) queue.get(app().listeners.get(0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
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

    /** Logged in as Ada (a first start), the home hub's "edit profile" opens her profile overview. */
    protected OverviewActivity openProfile() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        click(find, R.id.dashboard_edit_profile);
        return next(OverviewActivity.class);
    }

    /** The screen the profile shows now (its landing, a form or a list). */
    protected static Fragment shown(OverviewActivity overview) {
        return overview.getSupportFragmentManager().findFragmentById(R.id.activity_overview_container)
                .getChildFragmentManager().findFragmentById(R.id.fragment_profile_container);
    }

    /** The card of a profile section (by position) with the list laid out, or null while the profile isn't shown. */
    protected static View card(OverviewActivity overview, int position) {
        RecyclerView list = overview.findViewById(R.id.fragment_profile_landing_recyclerview);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = layOut(list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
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

    protected static void click(View parent, int id) {
        click(parent.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the home hub's bottom navigation. */
    protected static void navigate(FindActivity find, int item) {
        ((BottomNavigationView) find.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects a tab of the hub's shown tabs. */
    protected static void selectTab(FindActivity find, int position) {
        ((TabLayout) find.findViewById(R.id.tablayout)).getTabAt(position).select();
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

    /** Taps the entry with this text in the choice dialog the screen shows. */
    protected static void choose(FragmentActivity screen, String entry) {
        choose((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BMLogTag"), entry);
    }

    /** Waits for the screen's snackbar to tell the given message. */
    protected static void snackbar(Activity activity, String message) {
        waitUntil("the snackbar " + message, () -> activity.findViewById(R.id.snackbar_text) != null
                && message.equals(((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString()));
    }

    /** Puts a document picker on the device, for the given type of content. */
    protected void installPicker(String type) {
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.documentsui";
        picker.activityInfo.name = "com.android.documentsui.picker.PickActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType(type), picker);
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

    /** Sends a web page's form as its submit button does; gives back where the answer redirects to. */
    protected static String submit(String url, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(302, connection.getResponseCode());
            return connection.getHeaderField("Location");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** How often the server was asked for this since the test began, e.g. "POST users/me/devices". */
    protected static int count(String request) {
        return Collections.frequency(StandInServer.requests(), request);
    }

    /** Once the app's calls in flight are answered, makes the server answer every API call with that status (0: normally again). */
    protected static void serverAnswers(int status) {
        settle();
        call("POST", "_admin/status/" + status, null, null);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Documents on the device, served as a document provider does. */
    public static class Documents extends ContentProvider {
        static final Map<String, Object[]> FILES = new HashMap<>();

        static Uri add(String name, String type, byte[] bytes) {
            Robolectric.setupContentProvider(Documents.class, "test.documents");
            Uri uri = Uri.parse("content://test.documents/" + name);
            FILES.put(name, new Object[] {type, bytes.length});
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
            return uri;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {uri.getLastPathSegment(), FILES.get(uri.getLastPathSegment())[1]});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return (String) FILES.get(uri.getLastPathSegment())[0];
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
