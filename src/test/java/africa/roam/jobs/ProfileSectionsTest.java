/*
 * Exercises the profile's list sections, each reached by its card on the profile overview: 3 work
 * experience, 4 education, 6 associations, 7 certifications, 8 languages and 10 portfolio. Tests
 * either add items through the forms and then check the card and the server's copy, or seed items
 * first through serverAdd and check how the card and the list show them. Every helper acts on the
 * profile field, which each test sets from openProfile before calling any of them. Screens are
 * read through texts, which flattens a view tree into its visible text; dialogs are found by
 * walking the fragment tree; and driver steps idle the main looper so their effects land before
 * the next assertion.
 */
package africa.roam.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import africa.roam.jobs.ui.OverviewActivity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.profile.AssociationEditFragment;
import app.profile.ExperienceFragment;
import app.profile.PortfolioEditFragment;
import app.profile.ProfileLandingFragment;

import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jobberman.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The profile's list sections (jobs 26-31): from the home hub's "edit profile", a logged-in user adds an item
 * from the section's card (or the "see all" list's add button), edits it from the card or the list, and deletes
 * it from the section's "see all" list; each change shows on the profile and in the server's state.
 */
public class ProfileSectionsTest extends AppTestCase {

    /**
     * Set at the start of every test; card, type, click and the other helpers dereference it, so
     * they throw if called before it is set.
     */
    private OverviewActivity profile;

    @Test
    public void workExperienceIsAddedEditedAndDeleted() {
        // Each test starts on the overview by way of openProfile.
        profile = openProfile();
        // A card's add button opens that section's empty form.
        click(card(3), R.id.add_button);
        type(R.id.edittext_employer_name, "Zenith Bank");
        type(R.id.edittext_job_title, "Teller");
        choose(R.id.dropdown_job_level, 0);
        choose(R.id.dropdown_country, 0);
        type(R.id.edittext_city, "Lagos");
        // Months are 1-12 here; pickDate turns 3 into the picker's 2.
        pickDate(R.id.edittext_start_date, 2018, 3, 1);
        // Ticking "currently work here" leaves the end date unset, so the form saves without one.
        click(R.id.checkbox_currently_work_here);
        type(R.id.edittext_job_responsibilities, "Cash desk");
        click(R.id.btn_save);
        waitForCard(3, "Zenith Bank");
        // The picked date is stored as 2018-03-01.
        assertEquals("2018-03-01", item("experiences").get("period_from").getAsString());

        // Tapping a card row opens that item's form for editing.
        click(row(card(3), 0));
        type(R.id.edittext_job_title, "Head teller");
        click(R.id.btn_save);
        waitForCard(3, "Head teller");
        assertEquals("Head teller", item("experiences").get("title").getAsString());

        // On a list card, edit_button opens the "see all" list.
        click(card(3), R.id.edit_button);
        // The list row shows the edited title, so the delete is found by it.
        deleteFromList("Head teller");
        assertEquals(0, items("experiences").size());
    }

    @Test
    public void educationIsAddedEditedAndDeleted() {
        profile = openProfile();
        click(card(4), R.id.add_button);
        type(R.id.edittext_institution, "University of Lagos");
        choose(R.id.dropdown_minimum_qualification, 0);
        type(R.id.edittext_qualification, "BSc Accounting");
        pickDate(R.id.edittext_start_date, 2010, 9, 1);
        pickDate(R.id.edittext_end_date, 2014, 7, 1);
        type(R.id.edittext_description, "Second class upper");
        click(R.id.btn_save);
        waitForCard(4, "BSc Accounting");
        assertEquals("University of Lagos", item("educations").get("institution").getAsString());

        click(row(card(4), 0));
        type(R.id.edittext_qualification, "BSc Finance");
        click(R.id.btn_save);
        waitForCard(4, "BSc Finance");
        assertEquals("BSc Finance", item("educations").get("qualification").getAsString());

        click(card(4), R.id.edit_button);
        deleteFromList("University of Lagos");
        assertEquals(0, items("educations").size());
    }

    @Test
    public void languagesAreAddedEditedAndDeleted() {
        profile = openProfile();
        click(card(8), R.id.add_button);
        choose(R.id.dropdown_language, 0);
        // Only an index is chosen, so the shown name is read back for the waits that follow.
        String language = dropDownText(R.id.dropdown_language);
        choose(R.id.dropdown_proficiency, 0);
        click(R.id.btn_save);
        waitForCard(8, language);
        // The level's stored id is kept to show that the edit changed it.
        String level = item("languages").get("language_level_id").getAsString();

        // "see all", then edit the level from the list
        click(card(8), R.id.edit_button);
        click(listRow(language), R.id.profile_item_edit);
        // Index 1 picks a different level than index 0.
        choose(R.id.dropdown_proficiency, 1);
        String newLevel = dropDownText(R.id.dropdown_proficiency);
        click(R.id.btn_save);
        waitForCard(8, newLevel);
        // The stored level id changed.
        assertTrue(!level.equals(item("languages").get("language_level_id").getAsString()));

        click(card(8), R.id.edit_button);
        deleteFromList(language);
        assertEquals(0, items("languages").size());
    }

    @Test
    public void certificatesAndAwardsAreAddedEditedAndDeleted() {
        profile = openProfile();
        click(card(7), R.id.add_button);
        type(R.id.edittext_title, "ICAN Associate");
        choose(R.id.dropdown_type, 0);
        choose(R.id.dropdown_year_received, 0);
        click(R.id.btn_save);
        waitForCard(7, "ICAN Associate");

        // "see all", then the list's add button
        click(card(7), R.id.edit_button);
        // The list's floating add button opens the same form as the card's add button.
        click(R.id.fragment_profile_list_fab);
        type(R.id.edittext_title, "Auditor of the year");
        choose(R.id.dropdown_type, 1);
        choose(R.id.dropdown_year_received, 1);
        click(R.id.btn_save);
        waitForCard(7, "Auditor of the year");
        // Both certifications reach the server.
        assertEquals(2, items("certifications").size());

        // Row 0 holds the first certification, which the next step renames.
        click(row(card(7), 0));
        type(R.id.edittext_title, "ICAN Fellow");
        click(R.id.btn_save);
        waitForCard(7, "ICAN Fellow");
        // Two items are on the server, so item() cannot be used; the JSON text is searched
        // instead.
        assertTrue(items("certifications").toString().contains("\"title\":\"ICAN Fellow\""));

        click(card(7), R.id.edit_button);
        deleteFromList("ICAN Fellow");
        // item() also asserts that exactly one certification is left.
        assertEquals("Auditor of the year", item("certifications").get("title").getAsString());
    }

    @Test
    public void associationsAreAddedEditedAndDeleted() {
        profile = openProfile();
        click(card(6), R.id.add_button);
        type(R.id.edittext_association, "Rotary Club");
        type(R.id.edittext_role, "Member");
        click(R.id.btn_save);
        waitForCard(6, "Rotary Club");

        click(card(6), R.id.edit_button);
        click(listRow("Rotary Club"), R.id.profile_item_edit);
        type(R.id.edittext_role, "Treasurer");
        click(R.id.btn_save);
        waitForCard(6, "Treasurer");
        assertEquals("Treasurer", item("associations").get("role").getAsString());

        click(card(6), R.id.edit_button);
        deleteFromList("Rotary Club");
        assertEquals(0, items("associations").size());
    }

    @Test
    public void portfolioProjectsAreAddedEditedAndDeleted() {
        profile = openProfile();
        click(card(10), R.id.add_button);
        type(R.id.edittext_title, "Budget app");
        type(R.id.edittext_link, "https://example.com/budget");
        click(R.id.btn_save);
        // The portfolio card shows the link, not the title.
        waitForCard(10, "https://example.com/budget");

        click(row(card(10), 0));
        type(R.id.edittext_link, "https://example.com/budget-v2");
        click(R.id.btn_save);
        waitForCard(10, "https://example.com/budget-v2");
        assertEquals("https://example.com/budget-v2", item("portfolios").get("link").getAsString());

        click(card(10), R.id.edit_button);
        deleteFromList("Budget app");
        assertEquals(0, items("portfolios").size());
    }

    @Test
    public void leavingAFormAsksAboutUnsavedChangesOnlyWhenSomethingChanged() {
        profile = openProfile();
        // An untouched form of each list section is left with no prompt.
        for (int card : new int[] {3, 4, 6, 7, 8, 10}) {
            click(card(card), R.id.add_button);
            back();
            // A prompt left over from an earlier step would not be showing, so prompt() returns
            // null for it.
            assertTrue("no prompt for the untouched form of card " + card, prompt() == null);
            assertTrue(shown(profile) instanceof ProfileLandingFragment);
        }

        // Typing a title makes the form changed.
        click(card(10), R.id.add_button);
        type(R.id.edittext_title, "Budget app");
        back();
        // Back does not leave a changed form; it prompts first.
        assertTrue(shown(profile) instanceof PortfolioEditFragment);
        confirmPrompt();
        assertTrue(shown(profile) instanceof ProfileLandingFragment);
        // Leaving through the prompt saved nothing.
        assertEquals(0, items("portfolios").size());
    }

    @Test
    public void formsShowWhatIsMissingOrWrongAndSendNothing() {
        profile = openProfile();
        click(card(4), R.id.add_button);
        // Saving an empty education form shows field errors instead of sending.
        click(R.id.btn_save);
        assertEquals(profile.getString(R.string.profile_basic_required), error(R.id.textinput_institution));
        // The description field is optional: it shows no error.
        assertEquals(null, error(R.id.textinput_description));
        back();

        click(card(3), R.id.add_button);
        pickDate(R.id.edittext_start_date, 2018, 3, 1);
        // An end date before the start date is refused.
        pickDate(R.id.edittext_end_date, 2017, 1, 1);
        click(R.id.btn_save);
        assertEquals(profile.getString(R.string.error_date_range), error(R.id.textinput_end_date));
        // the picker opens on the date set before
        click(R.id.edittext_start_date);
        // Reopening the start picker shows the date set before.
        DatePicker picker = ((DatePickerDialog) ((DialogFragment) shownDialog()).getDialog()).getDatePicker();
        // DatePicker months count from 0, hence the +1: month 2 reads as March.
        assertEquals("2018-3-1", picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth());
        ((DialogFragment) shownDialog()).dismiss();
        back();
        confirmPrompt();

        click(card(10), R.id.add_button);
        type(R.id.edittext_title, "Budget app");
        // A link that is not a URL is refused.
        type(R.id.edittext_link, "budget app");
        click(R.id.btn_save);
        // The link's error sits on the EditText, not on a TextInputLayout.
        assertEquals(profile.getString(R.string.valid_url_error),
                ((EditText) profile.findViewById(R.id.edittext_link)).getError().toString());

        // None of the three forms sent a POST to the profile sections.
        for (String request : StandInServer.requests()) {
            assertTrue(request, !request.startsWith("POST customer/profile/"));
        }
    }

    @Test
    public void aRefusedSaveKeepsTheFormOpenAndSaysSo() {
        profile = openProfile();
        click(card(6), R.id.add_button);
        type(R.id.edittext_association, "Rotary Club");
        type(R.id.edittext_role, "Member");
        // The next save's request gets a 500 from the server.
        serverAnswers(500);
        click(R.id.btn_save);
        waitUntil("the failure message", () -> profile.getString(R.string.save_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the form stays open, with its progress layout hidden.
        assertTrue(shown(profile) instanceof AssociationEditFragment);
        assertEquals(View.GONE, profile.findViewById(R.id.progress_bar_layout).getVisibility());

        // serverAnswers(0) is set before the retry, which then goes through.
        serverAnswers(0);
        click(R.id.btn_save);
        waitForCard(6, "Rotary Club");
    }

    /** After a refused save, leaving the form still asks about the unsaved changes. */
    @Test
    public void aRefusedSaveLeavesTheFormChanged() {
        // Seeds an item so that an existing entry, not a new one, is edited.
        serverAdd("experiences", "{\"title\":\"Clerk\",\"employer\":\"Access Bank\",\"experience_level_id\":1,\"country_id\":1,"
                + "\"location_other\":\"Lagos\",\"period_from\":\"2018-03-01\",\"is_current\":true,\"description\":\"Cash desk\"}");
        profile = openProfile();
        // The card shows the seeded item once the profile is fetched.
        waitForCard(3, "Clerk");
        // Row 0 is the seeded item.
        click(row(card(3), 0));
        type(R.id.edittext_job_title, "Teller");
        serverAnswers(500);
        click(R.id.btn_save);
        waitUntil("the failure message", () -> profile.getString(R.string.save_failed).equals(ShadowToast.getTextOfLatestToast()));
        back();
        // After the failed save the form still counts as changed, so back prompts.
        assertTrue("the form was left without a prompt", shown(profile) instanceof ExperienceFragment);
        confirmPrompt();
        // The server keeps the old title.
        assertEquals("Clerk", item("experiences").get("title").getAsString());
    }

    @Test
    public void aCancelledDeleteKeepsTheItem() {
        // Seeds the item to be kept.
        serverAdd("associations", "{\"association\":\"Rotary Club\",\"role\":\"Member\"}");
        profile = openProfile();
        click(card(6), R.id.edit_button);
        View row = listRow("Rotary Club");
        // The row's delete button asks for confirmation first.
        click(row, R.id.profile_item_delete);
        // The negative button cancels the delete.
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The row's delete action shows again once the delete is cancelled.
        waitUntil("the row's actions to come back", () -> listRow("Rotary Club").findViewById(R.id.profile_item_delete).getVisibility() == View.VISIBLE);
        assertEquals(1, items("associations").size());
    }

    @Test
    public void eachSeeAllListRefreshesFromTheServer() {
        // One row per list section; the second item is added only after the list is open, so only
        // a refresh can show it.
        String[][] sections = {
            // card, section, an item, what its row shows, a second item added elsewhere, what its row shows
            {"3", "experiences", "{\"title\":\"Clerk\",\"employer\":\"Access Bank\"}", "Clerk",
                "{\"title\":\"Cashier\",\"employer\":\"GTBank\"}", "Cashier"},
            {"4", "educations", "{\"institution\":\"Yaba College\",\"qualification\":\"OND\",\"attended_from\":\"2008-09-01\"}", "Yaba College",
                "{\"institution\":\"University of Ibadan\",\"qualification\":\"BSc\",\"attended_from\":\"2011-09-01\"}", "University of Ibadan"},
            {"6", "associations", "{\"association\":\"ICAN\",\"role\":\"Member\"}", "ICAN",
                "{\"association\":\"Rotary Club\",\"role\":\"Member\"}", "Rotary Club"},
            {"7", "certifications", "{\"title\":\"CFA\",\"type\":\"certificate\",\"year_received\":\"2019\"}", "CFA",
                "{\"title\":\"ACCA\",\"type\":\"certificate\",\"year_received\":\"2020\"}", "ACCA"},
            {"8", "languages", "{\"language_id\":\"1\",\"language_level_id\":\"4\"}", "English",
                "{\"language_id\":\"4\",\"language_level_id\":\"3\"}", "Yoruba"},
            {"10", "portfolios", "{\"title\":\"Site\",\"link\":\"https://example.com/site\"}", "Site",
                "{\"title\":\"Shop\",\"link\":\"https://example.com/shop\"}", "Shop"},
        };
        // Seeds each section's first item before the profile opens.
        for (String[] section : sections) {
            serverAdd(section[1], section[2]);
        }
        profile = openProfile();
        for (String[] section : sections) {
            click(card(Integer.parseInt(section[0])), R.id.edit_button);
            // Waits until the list shows the first item.
            listRow(section[3]);
            // the list's own fetch on opening (and the profile's, on coming back to it) has stored its
            // profile before the item is added, so that the refresh's fetch is the only one left
            finishTasks();
            // Adds the second item straight on the server while the list is open.
            serverAdd(section[1], section[4]);
            ((SwipeRefreshLayout.OnRefreshListener) shown(profile)).onRefresh();
            SwipeRefreshLayout swipe = profile.findViewById(R.id.fragment_profile_list_swipe_refresh);
            // The spinner starts as soon as onRefresh is called.
            assertTrue(swipe.isRefreshing());
            // The refreshed list shows the new item.
            listRow(section[5]);
            waitUntil("the spinner to stop", () -> !swipe.isRefreshing());
            // Back returns to the overview for the next section.
            back();
        }
    }

    /** A card with three entries shows them top to bottom in the server's order. */
    @Test
    public void aCardShowsItsThreeEntriesInOrder() {
        for (String title : new String[] {"Clerk", "Cashier", "Teller"}) {
            serverAdd("experiences", "{\"title\":\"" + title + "\",\"employer\":\"Access Bank\"}");
        }
        profile = openProfile();
        // The card shows Teller once the fetched profile holds all three seeded entries.
        waitForCard(3, "Teller");
        List<View> rows = new ArrayList<>(Arrays.asList(row(card(3), 0), row(card(3), 1), row(card(3), 2)));
        // Sorting by top gives the order on screen, whatever the row ids' order; rows may be
        // placed in any order of ids.
        rows.sort(Comparator.comparingInt(View::getTop));
        List<String> shown = new ArrayList<>();
        for (View row : rows) {
            shown.add(text(row, R.id.title));
        }
        assertEquals(Arrays.asList("Clerk", "Cashier", "Teller"), shown);
    }

    /** A certification without a type shows on its card and in the "see all" list. */
    @Test
    public void aCertificationWithoutATypeIsShown() {
        // The certification's type is an empty string.
        serverAdd("certifications", "{\"title\":\"CFA\",\"type\":\"\",\"year_received\":\"2019\"}");
        profile = openProfile();
        waitForCard(7, "CFA");
        click(card(7), R.id.edit_button);
        // The list row still shows the year received.
        assertTrue(texts(listRow("CFA")).contains("2019"));
    }

    // --- driving the screens

    /** Presses back, as the device's back key does. */
    private void back() {
        // Calls the activity's back handling, as the back key does.
        profile.onBackPressed();
        // Idling lets the back navigation, or the prompt it shows, take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The prompt (an alert) shown now, if any. */
    private static AlertDialog prompt() {
        // Robolectric keeps the latest dialog even after it closes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog counts, so a closed dialog reads as no prompt.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Answers the "unsaved changes" prompt with OK. */
    private void confirmPrompt() {
        // Checks this is the unsaved-changes prompt before pressing OK.
        assertEquals(profile.getString(R.string.error_unsaved_changes),
                ((TextView) prompt().findViewById(android.R.id.message)).getText().toString());
        // OK leaves the form without saving.
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error(int layoutId) {
        // Reads the error from the TextInputLayout that wraps a field, as a string or null.
        CharSequence error = ((TextInputLayout) profile.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /** The section card at the given position of the profile, once the profile is shown. */
    private View card(int position) {
        // Waits for the overview's card, which a fetch may be redrawing.
        waitUntil("the profile", () -> card(profile, position) != null);
        // The card is looked up again, since the view seen while waiting may be replaced.
        return card(profile, position);
    }

    /** Waits until the card at the given position shows the text (the profile is fetched again after a save). */
    private void waitForCard(int position, String text) {
        // texts joins lines, so the match is a substring: "Teller" also matches a card showing
        // "Teller II".
        waitUntil("the profile card to show " + text, () -> card(profile, position) != null
                && texts(card(profile, position)).contains(text));
    }

    /** The card's row with the given index. */
    private static View row(View card, int index) {
        // Index 0-2 picks one of the three row views; index 3 or more throws.
        return card.findViewById(new int[] {R.id.pl_add_edit_layout_row_1, R.id.pl_add_edit_layout_row_2,
                R.id.pl_add_edit_layout_row_3}[index]);
    }

    /** The row of the open "see all" list that shows the text, once the list shows it. */
    private View listRow(String text) {
        RecyclerView list = profile.findViewById(R.id.fragment_profile_list_recyclerview);
        // Waits until the list has an adapter and the laid-out list shows the text.
        waitUntil("the list to show " + text, () -> list.getAdapter() != null && texts(layOut(list)).contains(text));
        // Stays null if the text is only in a row not among the list's children.
        View row = null;
        // The last child showing the text wins when several do.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                row = list.getChildAt(i);
            }
        }
        // Callers click inside the row, so null here fails there.
        return row;
    }

    /** In the open "see all" list: deletes the row showing the text, confirms, and waits for the list to drop it. */
    private void deleteFromList(String text) {
        RecyclerView list = profile.findViewById(R.id.fragment_profile_list_recyclerview);
        // The delete button opens a confirmation prompt.
        click(listRow(text), R.id.profile_item_delete);
        // OK confirms the delete.
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row leaving the list marks the delete as done.
        waitUntil("the list to drop " + text, () -> !texts(layOut(list)).contains(text));
    }

    private String dropDownText(int dropDownId) {
        // Reads the value a drop-down shows through its text_content view.
        return ((TextView) profile.findViewById(dropDownId).findViewById(R.id.text_content)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) profile.findViewById(id)).setText(text);
    }

    private void click(int id) {
        click(profile, id);
    }

    /** Opens the drop-down's picker and picks the choice at the given index. */
    private void choose(int dropDownId, int index) {
        // Here the picker opens from the drop-down's btn_dropdown.
        click(profile.findViewById(dropDownId), R.id.btn_dropdown);
        Dialog dialog = ((DialogFragment) shownDialog()).getDialog();
        ListView choices = ((AlertDialog) dialog).getListView();
        // The index is passed as both position and id.
        choices.performItemClick(null, index, index);
        // The pick reaches the drop-down through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the date field's picker and sets the date (month 1-12). */
    private void pickDate(int fieldId, int year, int month, int day) {
        click(fieldId);
        DatePickerDialog dialog = (DatePickerDialog) ((DialogFragment) shownDialog()).getDialog();
        // DatePicker months count from 0: 2018, 3, 1 becomes updateDate(2018, 2, 1).
        dialog.updateDate(year, month - 1, day);
        // The positive button fills the field with the picked date.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment shownDialog() {
        // The search starts at the activity's fragment manager and goes down through child
        // managers.
        DialogFragment dialog = findDialog(profile.getSupportFragmentManager());
        assertTrue("a picker is shown", dialog != null);
        return dialog;
    }

    private static DialogFragment findDialog(FragmentManager manager) {
        // Depth-first over fragments and their children; the first showing dialog wins.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
            // A fragment that is not a showing dialog may hold one as a child.
            DialogFragment child = findDialog(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        // Null when no dialog is showing; shownDialog then fails its assert.
        return null;
    }

    /** The texts of the view's shown text views, one per line. */
    private static String texts(View view) {
        // Hidden or gone views and all their children add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // EditText and Button are TextViews too, so their text counts, one line each.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // Children are joined in order: a row with a shown title "Clerk" and a gone subtitle gives
        // "Clerk\n".
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    // --- the server's state

    /** Adds an item to one of Ada's profile sections on the server, as her other devices would. */
    private static void serverAdd(String section, String item) {
        // Wraps the item as {"data":[item]} and posts it with the account's credentials, outside
        // the app.
        call("POST", "customer/profile/" + section, "ada@example.com:secret1", "{\"data\":[" + item + "]}");
    }

    /** Ada's items of a profile section, as the server holds them. */
    private static JsonArray items(String section) {
        // The server holds each section as an object with a "data" array under the account's
        // profile.
        return StandInServer.account("ada@example.com").getAsJsonObject("profile").getAsJsonObject(section).getAsJsonArray("data");
    }

    /** Ada's only item of a profile section. */
    private static JsonObject item(String section) {
        JsonArray items = items(section);
        // Fails unless the section holds exactly one item.
        assertEquals(1, items.size());
        return items.get(0).getAsJsonObject();
    }
}
