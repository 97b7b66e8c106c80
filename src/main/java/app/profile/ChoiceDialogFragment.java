/*
 * Shows a single-choice dialog whose rows come from a lookup map picked by an integer choice type,
 * and reports the picked key and label back to a listener. A static show method builds the
 * fragment through newInstance, which stores the options in arguments and the listener on the
 * instance. onCreate injects the two lookup sources, reads the arguments, picks the map and fills
 * the parallel key and label arrays, and onCreateDialog then builds the dialog from them. A tap
 * calls onChoiceSelected with the row's key and label plus the section and item ids passed in,
 * then dismisses.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.BaseApiObject;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api2.AccountSession;
import app.api2.JobsState;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class ChoiceDialogFragment extends BaseTrackedFragment implements DialogInterface.OnClickListener {
    /**
     * Set by newInstance or, if still null, by onAttach, and cleared in onDetach. It is held only
     * in memory, so after the fragment is recreated it comes from onAttach alone.
     */
    private OnChoiceListener listener;
    private AlertDialog dialog;

    @Inject
    AccountSession profileLookups;
    @Inject
    JobsState listingLookups;

    private int choiceType;
    private int sectionId;
    private String itemId;
    private String selectedIds;
    private boolean hasDefaultChoice;
    /**
     * Labels shown as rows, index for index with choiceKeys, so the one row index from onClick
     * reads both.
     */
    private CharSequence[] choiceItems;
    private ArrayList<String> choiceKeys;
    /**
     * Row checked when the dialog opens; it stays 0 if no key matches selectedIds, so the first
     * row is checked.
     */
    private int selectedIndex;

    /**
     * This and showChoiceDialogWithIds build the same dialog without a default row; they differ
     * only in the order of the selectedIds and sectionId parameters.
     */
    public static void showChoiceDialog(final FragmentManager fm, final int choiceType, final int sectionId, final String selectedIds, final String itemId, final OnChoiceListener listener) {
        ChoiceDialogFragment dialog = newInstance(choiceType, listener, selectedIds, sectionId, itemId, false);
        dialog.show(fm, "BMLogTag");
    }

    public static void showChoiceDialogWithIds(final FragmentManager fm, final int choiceType, final String selectedIds, final int sectionId, final String itemId, final OnChoiceListener listener) {
        ChoiceDialogFragment dialog = newInstance(choiceType, listener, selectedIds, sectionId, itemId, false);
        dialog.show(fm, "BMLogTag");
    }

    /**
     * No listener is passed here. The target fragment is recorded, and onAttach takes it, else the
     * activity, as the listener.
     */
    public static void showChoiceDialogForFragment(final FragmentManager fm, final Fragment target, final int choiceType, final String selectedIds, final int sectionId, final String itemId) {
        ChoiceDialogFragment dialog = newInstance(choiceType, null, selectedIds, sectionId, itemId, false);
        if (target != null) {
            dialog.setTargetFragment(target, 0);
        }
        dialog.show(fm, "BMLogTag");
    }

    /**
     * Same as the other show methods but adds a leading "choose" row keyed "-1" ahead of the map's
     * entries.
     */
    public static void showChoiceDialogWithDefault(final FragmentManager fm, final int choiceType, final String selectedIds, final int sectionId, final String itemId, final OnChoiceListener listener) {
        ChoiceDialogFragment dialog = newInstance(choiceType, listener, selectedIds, sectionId, itemId, true);
        dialog.show(fm, "BMLogTag");
    }

    /**
     * Walks the map in its own iteration order, which sets the row order, keeping keys and labels
     * at matching indexes and marking the row whose key equals selectedIds ignoring case. With the
     * default choice a row keyed "-1" is put first and a nonzero selectedIndex moves up by one to
     * keep pointing at the same key. Example: map a→A, b→B with selectedIds "B" gives
     * selectedIndex 1; with the default choice the keys become -1, a, b and selectedIndex 2.
     */
    private void populateChoices(Map<String, String> choiceMap) {
        List<String> choiceStrings = new ArrayList<String>(choiceMap.size());
        choiceKeys = new ArrayList<>(choiceMap.size());
        int index = 0;

        for (Map.Entry<String, String> entry : choiceMap.entrySet()) {
            String key = entry.getKey();
            if (key.equalsIgnoreCase(selectedIds)) {
                selectedIndex = index;
            }
            choiceKeys.add(key);
            choiceStrings.add(entry.getValue());
            index++;
        }

        if (hasDefaultChoice) {
            choiceKeys.add(0, String.valueOf(-1));
            // The label is the dialog_choose_value text with this choice type's title filled in.
            choiceStrings.add(0, String.format(Locale.ENGLISH, getString(R.string.dialog_choose_value), getString(titleResId(choiceType))));
            if (selectedIndex > 0) selectedIndex++;
        }

        choiceItems = choiceStrings.toArray(new CharSequence[choiceStrings.size()]);
    }

    /**
     * With no arguments every field keeps the value it already has.
     */
    private void readArguments() {
        if (getArguments() != null) {
            choiceType = getArguments().getInt("choice_type");
            selectedIds = getArguments().getString("selected_ids");
            sectionId = getArguments().getInt("section_id");
            itemId = getArguments().getString("item_id");
            hasDefaultChoice = getArguments().getBoolean("default_value");
        }
    }

    /**
     * The options go in the argument bundle so they survive recreation; the listener is only set
     * on the object and is not saved.
     */
    public static ChoiceDialogFragment newInstance(int choiceType, OnChoiceListener listener, String selectedIds, int sectionId, String itemId, boolean hasDefaultChoice) {
        ChoiceDialogFragment f = new ChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putInt("choice_type", choiceType);
        args.putString("selected_ids", selectedIds);
        args.putInt("section_id", sectionId);
        args.putString("item_id", itemId);
        args.putBoolean("default_value", hasDefaultChoice);
        f.setArguments(args);
        f.setListener(listener);
        return f;
    }

    @NonNull
    @Override
    public AlertDialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // choiceItems and selectedIndex come from the onCreate pass, which runs before this.
        readArguments();

        dialog = new AlertDialog.Builder(getActivity(), R.style.BMAlertDialogTheme)
                .setTitle(titleResId(choiceType))
                .setSingleChoiceItems(choiceItems, selectedIndex, this)
                .create();

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((JobsApplication)getActivity().getApplication()).getComponent().injectOptionPicker(this);
        readArguments();

        Map<String, String> choiceMap = null;
        // Types 0 and 14 share the education map, and 1 and 6 the association map; types 15, 21
        // and 23 read from the listings state instead of the account. Any other value returns
        // before populateChoices, leaving choiceItems and choiceKeys unset.
        switch (choiceType) {
            case 0:
            case 14:
                choiceMap = profileLookups.getEducationMap();
                break;

            case 1:
                choiceMap = profileLookups.getAssociationMap();
                break;

            case 2:
                choiceMap = profileLookups.getCertificationMap();
                break;

            case 3:
                choiceMap = profileLookups.getAddressMap();
                break;

            case 4:
                choiceMap = profileLookups.getProfileFields();
                break;

            case 5:
                choiceMap = profileLookups.getWebMap();
                break;

            case 6:
                choiceMap = profileLookups.getAssociationMap();
                break;

            case 7:
                choiceMap = profileLookups.getPortfolioMap();
                break;

            case 8:
                choiceMap = profileLookups.getDataMap();
                break;

            case 9:
                choiceMap = profileLookups.getFavouriteMap();
                break;

            case 10:
                choiceMap = profileLookups.getLanguageMap();
                break;

            case 11:
                choiceMap = profileLookups.getSkillMap();
                break;

            case 12:
                choiceMap = profileLookups.getContactMap();
                break;

            case 13:
                choiceMap = profileLookups.getHeaderMap();
                break;

            case 15:
                choiceMap = listingLookups.getSelectedFilters();
                break;

            // Builds a map with at most one entry, the CV's id and title, and leaves it empty when
            // no CV is held.
            case 16: {
                choiceMap = new HashMap<String, String>();
                BaseApiObject object = profileLookups.getCv();
                if (object != null)
                    choiceMap.put(String.valueOf(object.id), object.title);
            } break;

            case 17:
                choiceMap = profileLookups.getExperienceMap();
                break;

            case 18:
                choiceMap = profileLookups.getPreferenceMap();
                break;

            case 19:
                choiceMap = profileLookups.getOptionMap();
                break;

            case 20:
                choiceMap = profileLookups.getMetaMap();
                break;

            case 21:
                choiceMap = listingLookups.getExtraParams();
                break;

            case 22:
                choiceMap = profileLookups.getSkillLevelMap();
                break;

            case 23:
                choiceMap = listingLookups.getDefaultFilters();
                break;

            default:
                return;
        }

        populateChoices(choiceMap);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A tap while the activity is finishing neither reports nor dismisses.
        if (!getActivity().isFinishing()) {
            if (listener != null) {
                // With the default choice, tapping the first row reports key "-1".
                listener.onChoiceSelected(choiceType, choiceKeys.get(which), choiceItems[which].toString(), sectionId, itemId);
            }
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The target fragment, then the activity, is used only when no listener was set, so one
        // given to newInstance takes precedence.
        if (listener == null && getTargetFragment() instanceof OnChoiceListener) listener = (OnChoiceListener) getTargetFragment();
        if (listener == null && context instanceof OnChoiceListener) listener = (OnChoiceListener) context;
    }

    // Title resource shown for each choice type.
    private int titleResId(int choiceType) {
        // Shared by the dialog title and the default row's label. Types 17, 18, 21 and 22 fall to
        // the generic title, and 19 reuses the years title of type 10.
        switch (choiceType) {
            case 0:
            case 14:
                return R.string.choice_location;

            case 1:
                return R.string.radio_choice_function;

            case 2:
                return R.string.radio_choice_qualificationLevels;

            case 3:
                return R.string.radio_choice_availabilities;

            case 4:
                return R.string.radio_choice_workTypes;

            case 5:
                return R.string.radio_choice_currencies;

            case 6:
                return R.string.choice_job_function;

            case 7:
                return R.string.radio_choice_experienceLengths;

            case 8:
                return R.string.radio_choice_dobDays;

            case 9:
                return R.string.radio_choice_dobMonths;

            case 10:
                return R.string.radio_choice_dobYears;

            case 11:
                return R.string.radio_choice_genders;

            case 12:
                return R.string.radio_choice_languages;

            case 13:
                return R.string.radio_choice_language_levels;

            case 15:
                return R.string.industry;

            case 16:
                return R.string.radio_choice_cvs;

            case 19:
                return R.string.radio_choice_dobYears;

            case 20:
                return R.string.choice_type;

            case 23:
                return R.string.expat_repat_slash_separator;

            default:
                return R.string.choice_one_option;
        }
    }

    public void setListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * choiceId is the key from choiceKeys and choiceValue the shown label; sectionId and itemId
     * pass through unchanged from the show call.
     */
    public interface OnChoiceListener {

        void onChoiceSelected(int choiceType, String choiceId, String choiceValue, int sectionId, String itemId);
    }
}
