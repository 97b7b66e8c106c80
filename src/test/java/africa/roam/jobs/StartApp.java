/*
 * Walks the app through a first run under Robolectric and records each screen. start() launches
 * the splash screen, answers its country dialog, skips the intro and waits for the home hub; each
 * step needs the screen before it to have opened. After each step, show() prints the visible texts
 * through printTexts() and draws the window into a 1080x1920 PNG under target/start/. The native
 * graphics mode set on the class makes draw() paint real pixels.
 */
package africa.roam.jobs;

import static org.robolectric.Shadows.shadowOf;

import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.OnboardingActivity;
import africa.roam.jobs.ui.SplashActivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jobberman.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The start command (README): starts the stand-in server and the app from its launcher, goes the way a
 * first-time user goes (country, intro, home hub) and prints each screen's texts, with a screenshot of
 * each under target/start/. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws IOException {
        SplashActivity splash = launch();
        DialogFragment picker = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(0);
        // The picker is taken as the splash's first fragment, so get(0) throws if the dialog has
        // not been added yet.
        show("1-country-picker", picker.getDialog().getWindow().getDecorView());
        pickNigeria(splash);
        OnboardingActivity onboarding = next(OnboardingActivity.class);
        show("2-onboarding", onboarding.getWindow().getDecorView());
        click(onboarding, R.id.activity_onboarding_skip);
        // Robolectric does not return activity results by itself: receiveResult finds the request
        // the splash made with this intent and hands it RESULT_OK, before the home hub is expected
        // next.
        shadowOf(splash).receiveResult(onboarding.getIntent(), Activity.RESULT_OK, null);
        FindActivity find = next(FindActivity.class);
        // Holds the screenshot until StandInServer has logged the featured listings request, so
        // the rows have been asked for.
        waitUntil("the home hub's rows", () -> StandInServer.requests().contains("GET featured/listings"));
        show("3-home", find.getWindow().getDecorView());
        System.out.println("Stand-in server log: " + StandInServer.requests());
    }

    private static void show(String name, View root) throws IOException {
        System.out.println("== " + name);
        printTexts(root);
        // Lays the view out at a fixed 1080x1920, the bitmap's size, whatever size the test
        // display has.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        // A RecyclerView with no children has not been laid out and has bound no rows. Measuring
        // it at exactly 1080 wide and at most 1920 high, then laying it out at the measured
        // height, makes it bind the rows that fit, and the loop below prints their texts.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
