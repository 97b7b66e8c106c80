package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.jobs.ui.DigitalCVSummaryActivity;
import africa.roam.jobs.ui.FindActivity;
import africa.roam.jobs.ui.OverviewActivity;
import africa.roam.jobs.ui.view.FlowLayout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.profile.EditProfileFragment;
import app.profile.ProfileEditFragment;

import com.google.gson.JsonObject;
import com.jobberman.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Inherits the per-test server start and the teardown that stops the task queue, so each test
 * begins from a fresh first start.
 */
public class ProfileJobsTest extends AppTestCase {

    /** Ada's profile overview, once it shows its sections. */
    private OverviewActivity openLoadedProfile() {
        OverviewActivity overview = openProfile();
        // card() stays null until the list has an adapter and a holder at that position, so
        // waiting on position 2 (the summary) waits for the loaded sections and not just the
        // header.
        waitUntil("the profile sections", () -> card(overview, 2) != null);
        return overview;
    }

    /** The employment card's edit button, then the form once its loader has filled in Ada's profile. */
    private static void editEmployment(OverviewActivity overview) {
        // Card 1 is the header, which holds the employment edit button.
        click(card(overview, 1), R.id.edit_button);
        // The form fills in from a loader after it opens; waiting for Ada's seeded headline keeps
        // the loader from overwriting text the test types next.
        waitUntil("the filled-in form", () -> "Accountant".equals(text(overview, R.id.edittext_headline)));
    }

    /** The list a picker of the current screen shows. */
    private static List<String> choices(OverviewActivity overview) {
        // The picker lives in the shown profile screen's child fragment manager, not the
        // activity's own, which is where AppTestCase.choose looks, hence this separate lookup.
        DialogFragment picker = (DialogFragment) shown(overview).getChildFragmentManager().findFragmentByTag("BMLogTag");
        ListView list = ((AlertDialog) picker.getDialog()).getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Entries are compared by toString, in list order.
            items.add(list.getAdapter().getItem(i).toString());
        }
        return items;
    }

    /** Opens a drop-down's picker, checks it shows the given list and picks one of them. */
    private static void pick(OverviewActivity overview, int dropDown, String choice, String... expected) {
        // Tapping the drop-down's text field opens its picker dialog.
        click(overview.findViewById(dropDown), R.id.text_content);
        List<String> items = choices(overview);
        // Comparing the whole list in order fails if a drop-down is wired to another drop-down's
        // list.
        assertEquals(Arrays.asList(expected), items);
        DialogFragment picker = (DialogFragment) shown(overview).getChildFragmentManager().findFragmentByTag("BMLogTag");
        ((AlertDialog) picker.getDialog()).getListView().performItemClick(null, items.indexOf(choice), 0);
        // Idling lets the dialog's item listener run and write the choice into the drop-down
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(choice, ((TextView) overview.findViewById(dropDown).findViewById(R.id.text_content)).getText().toString());
    }

    /**
     * The server's stored copy, which shows what a save actually sent, independent of what the app
     * displays.
     */
    private static JsonObject serverProfile() {
        return StandInServer.account("ada@example.com").getAsJsonObject("profile");
    }

    @Test
    public void profileOverviewShowsTheSectionsAndCompletion() {
        OverviewActivity overview = openLoadedProfile();
        View header = card(overview, 1);
        assertEquals("Ada Obi", text(header, R.id.profile_picture_layout_full_name));
        assertEquals("Accountant", text(header, R.id.profile_picture_layout_headline_1));
        // the server counts employment (20), summary (10) and CV (10) as complete
        assertEquals("40%", text(header, R.id.profile_progress_percentage_layout_progress_bar_value));
        assertEquals("Chartered accountant with five years in banking.", text(card(overview, 2), R.id.career_summary_text));
        // each missing section tells what completing it adds
        assertEquals("15%", text(card(overview, 3), R.id.weight_value));
        assertEquals("10%", text(card(overview, 5), R.id.weight_value));
        // A section that counts as complete hides its weight.
        assertEquals(View.GONE, card(overview, 9).findViewById(R.id.profile_completion_weight_layout).getVisibility());
        assertEquals(View.GONE, card(overview, 2).findViewById(R.id.profile_completion_weight_layout).getVisibility());
        assertEquals("Ada Obi CV", text(card(overview, 9), R.id.pl_cv_layout_line_cv_title));

        // a skill added from another device shows after a pull to refresh, with the completion it adds
        // (once the fetches of the start and of the opening have stored their older profile)
        finishTasks();
        call("POST", "customer/profile/skills", "ada@example.com:secret1", "{\"data\": [{\"title\": \"Excel\"}]}");
        ((SwipeRefreshLayout.OnRefreshListener) shown(overview)).onRefresh();
        waitUntil("the refreshed profile", () -> skills(overview).equals(Arrays.asList("Excel")));
        // 40% plus the 10% the skills card showed as missing gives 50%.
        assertEquals("50%", text(card(overview, 1), R.id.profile_progress_percentage_layout_progress_bar_value));
        // The refresh indicator must be cleared once the new profile has arrived.
        assertFalse(((SwipeRefreshLayout) overview.findViewById(R.id.fragment_profile_landing_swipe_refresh)).isRefreshing());
    }
    @Test
    public void editTheCareerSummary() {
        OverviewActivity overview = openLoadedProfile();
        click(card(overview, 2), R.id.career_summary_edit_button);
        ((EditText) overview.findViewById(R.id.edittext_career_summary)).setText("Auditor of banks.");
        click(overview, R.id.btn_save);
        // saved: back on the overview, which shows the server's copy
        waitUntil("the new summary", () -> card(overview, 2) != null
                && text(card(overview, 2), R.id.career_summary_text).equals("Auditor of banks."));
        // Confirms the save reached the server, not just the screen.
        assertEquals("Auditor of banks.", serverProfile().get("profile_summary").getAsString());
    }

    @Test
    public void editEmploymentAndAvailability() {
        OverviewActivity overview = openLoadedProfile();
        editEmployment(overview);
        ((EditText) overview.findViewById(R.id.edittext_headline)).setText("Senior auditor");
        // each picker shows its own list
        pick(overview, R.id.dropdown_highest_qualification, "Master's degree",
                "Secondary school", "Diploma", "Bachelor's degree", "Master's degree", "PhD");
        pick(overview, R.id.dropdown_current_job_function, "Software & Data",
                "Accounting, Auditing & Finance", "Engineering & Technology", "Sales", "Software & Data");
        pick(overview, R.id.dropdown_current_years_experience, "5 years or more",
                "Less than 1 year", "1 - 2 years", "2 - 4 years", "5 years or more");
        // Countries and their cities share one list.
        pick(overview, R.id.dropdown_current_location, "Abuja", "Nigeria", "Lagos", "Abuja", "Ghana", "Accra",
                "Kenya", "Nairobi", "Uganda", "Tanzania", "Myanmar");
        pick(overview, R.id.dropdown_work_type, "Contract", "Full Time", "Part Time", "Contract", "Internship");
        pick(overview, R.id.dropdown_availability, "In 1 month", "Immediately", "In 1 month", "In 3 months");
        // preferred locations: Lagos is chosen; add Abuja and Accra, a fourth is refused
        click(overview.findViewById(R.id.dropdown_current_preferred_locations), R.id.text_content);
        List<String> locations = choices(overview);
        DialogFragment multi = (DialogFragment) shown(overview).getChildFragmentManager().findFragmentByTag("BMLogTag");
        ListView list = ((AlertDialog) multi.getDialog()).getListView();
        for (String location : new String[] {"Abuja", "Accra", "Ghana"}) {
            list.performItemClick(null, locations.indexOf(location), 0);
        }
        // Lagos, Abuja and Accra fill three places, so the fourth tap, on Ghana, leaves it
        // unchecked.
        assertFalse(list.isItemChecked(locations.indexOf("Ghana")));
        ((AlertDialog) multi.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // salary
        overview.findViewById(R.id.edittext_salary_expectation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment salary = (DialogFragment) shown(overview).getChildFragmentManager().findFragmentByTag("BMLogTag");
        ((EditText) salary.getDialog().findViewById(R.id.expected_amount)).setText("350000");
        salary.getDialog().findViewById(R.id.close_dialog).performClick();
        ((CheckBox) overview.findViewById(R.id.checkbox_looking_for_job)).setChecked(false);
        // photo
        installPicker("image/*");
        click(overview, R.id.pl_profile_picture_layout_edit_button);
        // Documents.add serves the PNG bytes at a content uri with its type and size, as a real
        // picker's answer would.
        answerPicker(overview, pickerRequest(overview), Documents.add("me.png", "image/png", picture()));
        click(overview, R.id.btn_save);

        // The headline on the overview's header only changes once the save has finished and the
        // overview is back.
        waitUntil("the saved headline on the overview", () -> card(overview, 1) != null
                && text(card(overview, 1), R.id.profile_picture_layout_headline_1).equals("Senior auditor"));
        JsonObject saved = serverProfile();
        // Each id equals the choice's 1-based place in the list it showed: Master's degree,
        // Software & Data and 5 years or more are fourth, Abuja and Contract third, In 1 month
        // second.
        assertEquals(4, saved.get("qualification_level_id").getAsInt());
        assertEquals(4, saved.get("current_category_id").getAsInt());
        assertEquals(4, saved.get("experience_length_id").getAsInt());
        assertEquals(3, saved.get("location_based_id").getAsInt());
        assertEquals(3, saved.get("work_type_id").getAsInt());
        assertEquals(2, saved.get("availability_id").getAsInt());
        // Preferred locations are the same way: Lagos second, Abuja third, Accra fifth.
        assertEquals("[2,3,5]", saved.get("preferred_location_id").toString());
        assertEquals("350000", saved.get("salary_expectation").getAsString());
        assertFalse(saved.get("looking_for_job").getAsBoolean());
        // The photo picked above is sent along with the save.
        assertTrue(saved.has("avatar"));
    }

    private static byte[] picture() {
        // A real 800 by 600 PNG, so the app decodes a valid image rather than arbitrary bytes.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void editSkillsAndRemoveOne() {
        OverviewActivity overview = openLoadedProfile();
        ((EditText) card(overview, 5).findViewById(R.id.pl_job_skills_layout_edittext)).setText("Excel, Auditing");
        click(card(overview, 5), R.id.pl_job_skills_layout_button_add);
        // They become two chips, in the order typed.
        waitUntil("the new skills", () -> skills(overview).equals(Arrays.asList("Excel", "Auditing")));
        // With skills present, the section no longer shows what completing it adds.
        assertEquals(View.GONE, card(overview, 5).findViewById(R.id.profile_completion_weight_layout).getVisibility());

        View layout = card(overview, 5).findViewById(R.id.pl_job_skills_layout_flow_layout);
        ((ViewGroup) layout).getChildAt(0).findViewById(R.id.flow_item_skill_delete).performClick();
        waitUntil("Excel removed", () -> skills(overview).equals(Arrays.asList("Auditing")));
        assertEquals(1, serverProfile().getAsJsonArray("skills").size());
    }

    @Test
    public void aChipThatWrapsOntoItsOwnRowWidensTheSkillRows() {
        FlowLayout chips = new FlowLayout(app(), null);
        chips.addView(new View(app()), new FlowLayout.FlowLayoutParams(40, 10));
        chips.addView(new View(app()), new FlowLayout.FlowLayoutParams(100, 10));
        // A 120 width limit cannot fit 40 plus 100 on one row, so the 100-wide chip wraps onto its
        // own.
        chips.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The wider second row sets the width: 100, not the first row's 40.
        assertEquals(100, chips.getMeasuredWidth());
    }

    private static List<String> skills(OverviewActivity overview) {
        // Chip texts in child order, which is the order the card shows them.
        ViewGroup layout = card(overview, 5).findViewById(R.id.pl_job_skills_layout_flow_layout);
        List<String> skills = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            skills.add(text(layout.getChildAt(i), R.id.flow_item_skill_text));
        }
        return skills;
    }

    @Test
    public void uploadViewAndDeleteACv() {
        OverviewActivity overview = openLoadedProfile();
        // A pdf type and bytes that begin with the PDF header.
        Uri document = Documents.add("Ada-2027.pdf", "application/pdf", "%PDF-1.4 Ada Obi, auditor".getBytes());
        installPicker("*/*");
        click(card(overview, 9), R.id.pl_cv_layout_edit_button);
        Intent request = pickerRequest(overview);
        // The picker is asked for these four document types only.
        assertEquals(Arrays.asList("application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/rtf"),
                Arrays.asList(request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));
        answerPicker(overview, request, document);
        // After the pick, the app asks for a title in a dialog.
        AlertDialog title = (AlertDialog) ShadowDialog.getLatestDialog();
        // without a title, the dialog stays up and asks for one
        title.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the server is quiet, so any upload the empty title might have triggered
        // would already show.
        settle();
        assertEquals("Enter a title for your CV", ShadowToast.getTextOfLatestToast());
        assertTrue(title.isShowing());
        // The title field is found by walking the dialog's view tree.
        editText(title.getWindow().getDecorView()).setText("Audit CV");
        title.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the new CV on its card", () -> text(card(overview, 9), R.id.pl_cv_layout_line_cv_title).equals("Audit CV"));
        // Ada's seeded CV plus the new one.
        assertEquals(2, StandInServer.account("ada@example.com").getAsJsonArray("resumes").size());

        // view: the CV's own address opens
        click(card(overview, 9), R.id.pl_cv_layout_line_cv_title);
        Intent[] view = new Intent[1];
        waitUntil("the CV opened", () -> (view[0] = shadowOf(overview).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(view[0].getAction()));
        // The second resume is opened at its own file address on the server.
        assertEquals(StandInServer.BASE + "files/resumes/cv-2", view[0].getData().toString());

        // delete: confirmed, the older CV is the current one again
        click(card(overview, 9), R.id.pl_cv_layout_delete_cv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With the new CV deleted, the card falls back to the seeded one.
        waitUntil("the older CV back on its card", () -> text(card(overview, 9), R.id.pl_cv_layout_line_cv_title).equals("Ada Obi CV"));
        assertEquals(1, StandInServer.account("ada@example.com").getAsJsonArray("resumes").size());
    }

    /**
     * Depth-first search; returns the first EditText in child order, or null if the tree has none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The request the app made to the device's document picker (screens it started before are passed over). */
    private static Intent pickerRequest(Activity activity) {
        Intent[] request = new Intent[1];
        waitUntil("the picker's request", () -> {
            // Each call takes the next started-for-result request, so requests that are not
            // GET_CONTENT are consumed and passed over; null means none yet, and the wait goes on.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            request[0] = started == null ? null : started.intent;
            return request[0] != null && Intent.ACTION_GET_CONTENT.equals(request[0].getAction());
        });
        return request[0];
    }

    /** The picker answers the request with a document. */
    private static void answerPicker(Activity activity, Intent request, Uri document) {
        // The result is matched to the request intent, so it reaches the app with the request code
        // it used; idling lets the app handle it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(document));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void digitalCvSummary() {
        FindActivity find = startLoggedIn("ada@example.com", "secret1");
        // The digital CV summary is opened from the hub's options menu.
        shadowOf(find).clickMenuItem(R.id.menu_digital_cv);
        DigitalCVSummaryActivity cv = next(DigitalCVSummaryActivity.class);
        assertEquals("Ada Obi", text(cv, R.id.digital_cv_user_name));
        assertEquals("Accounting, Auditing & Finance", text(cv, R.id.digital_cv_current_job));
        assertEquals("2 - 4 years", text(cv, R.id.digital_cv_experience));
        assertEquals("Immediately", text(cv, R.id.digital_cv_availability));
        assertEquals("Lagos", text(cv, R.id.digital_cv_location));
        assertEquals("Chartered accountant with five years in banking.", text(cv, R.id.digital_cv_about_me));
        // Ada's seeded profile has no skills, so that section is hidden.
        assertEquals(View.GONE, cv.findViewById(R.id.digital_skill_parent).getVisibility());
        click(cv, R.id.digital_edit_profile);
        next(OverviewActivity.class);
        // Opening the editor also finishes the summary screen.
        assertTrue(cv.isFinishing());
    }

    @Test
    public void aFailedSaveKeepsTheEditorOpenWithAToast() {
        OverviewActivity overview = openLoadedProfile();
        click(card(overview, 2), R.id.career_summary_edit_button);
        ((EditText) overview.findViewById(R.id.edittext_career_summary)).setText("Auditor of banks.");
        // serverAnswers first waits for calls in flight, then makes every API call fail with 500.
        serverAnswers(500);
        click(overview, R.id.btn_save);
        waitUntil("the failure toast", () -> "Could not save your changes".equals(ShadowToast.getTextOfLatestToast()));
        // A failed save must leave the editor shown, not return to the overview.
        assertTrue(shown(overview) instanceof EditProfileFragment);
        // The progress indicator must be hidden again after the failure.
        assertEquals(View.GONE, overview.findViewById(R.id.progress_bar_layout).getVisibility());
        // the typed text is still unsaved: leaving asks first
        overview.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the prompt about unsaved changes.
        assertTrue("left without a prompt", shown(overview) instanceof EditProfileFragment && ShadowDialog.getLatestDialog().isShowing());
        // Restores normal answers, so reading the server copy below works.
        serverAnswers(0);
        // The summary is still the seeded one: the failed save stored nothing.
        assertEquals("Chartered accountant with five years in banking.", serverProfile().get("profile_summary").getAsString());
    }

    @Test
    public void employmentNeedsPreferredLocationsAndASalaryAboveTen() {
        OverviewActivity overview = openLoadedProfile();
        editEmployment(overview);
        overview.findViewById(R.id.edittext_salary_expectation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment salary = (DialogFragment) shown(overview).getChildFragmentManager().findFragmentByTag("BMLogTag");
        ((EditText) salary.getDialog().findViewById(R.id.expected_amount)).setText("10");
        salary.getDialog().findViewById(R.id.close_dialog).performClick();
        // 10 itself is refused, and the dialog stays up with the message.
        assertEquals("The amount must be more than 10", ((TextView) salary.getDialog().findViewById(R.id.salary_message)).getText().toString());
        assertTrue(salary.getDialog().isShowing());
        // Dismissed by the test, since a refused amount leaves it open.
        salary.dismiss();

        // The clear button empties the preferred locations that Ada's profile had.
        click(overview.findViewById(R.id.dropdown_current_preferred_locations), R.id.btn_clear);
        click(overview, R.id.btn_save);
        assertEquals("This field is required",
                text(overview.findViewById(R.id.dropdown_current_preferred_locations), R.id.text_error));
        assertTrue(shown(overview) instanceof ProfileEditFragment);
        // Validation stops the save before any request, so no PUT reaches the server.
        assertFalse(StandInServer.requests().contains("PUT customer/profile"));
    }

    @Test
    public void aCvMustBeADocumentUnderTenMegabytes() {
        OverviewActivity overview = openLoadedProfile();
        installPicker("*/*");
        for (Uri document : new Uri[] {Documents.add("me.png", "image/png", picture()),
                Documents.add("big.pdf", "application/pdf", new byte[10_000_000])}) {
            click(card(overview, 9), R.id.pl_cv_layout_edit_button);
            answerPicker(overview, pickerRequest(overview), document);
            // The card's progress bar being gone shows the app has finished with that pick.
            waitUntil("the CV card back", () -> card(overview, 9).findViewById(R.id.pl_cv_layout_progress_bar).getVisibility() == View.GONE);
        }
        // Neither pick was uploaded.
        assertFalse(StandInServer.requests().contains("POST customer/resume"));
        // The card still shows Ada's seeded CV.
        assertEquals("Ada Obi CV", text(card(overview, 9), R.id.pl_cv_layout_line_cv_title));
    }
}
