/*
 * Hosts the profile screens inside a child fragment container. onViewCreated calls showProfile,
 * which puts a ProfileLandingFragment in the container and can open the edit screen once. The
 * adapter listener callbacks either replace the container with an edit or list screen, or open a
 * confirmation dialog whose buttons post ProfileBase events to EventBus. A resume upload runs from
 * a permission check through pickResume (request code 300) to onActivityResult, which checks the
 * chosen file with jobStore and then either asks for a title or offers a retry. selectedResumeUri
 * carries the picked document from onActivityResult to saveResumeTitle, and several cancel paths
 * set profileStore visible again.
 */
package app.profile;

import africa.roam.jobs.JobsApplication;
import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.profile.Association;
import africa.roam.jobs.model.profile.Certification;
import africa.roam.jobs.model.profile.Education;
import africa.roam.jobs.model.profile.Experience;
import africa.roam.jobs.model.profile.Language;
import africa.roam.jobs.model.profile.Portfolio;
import africa.roam.jobs.model.profile.Skill;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.jobberman.R;

import app.api2.AccountSession;
import app.api2.JobsState;
import app.helpers.FileInfo;
import app.helpers.PermissionHelper;
import app.helpers.UriFileUtils;
import app.jobs.events.AwardSection;
import app.jobs.events.BioHolder;
import app.jobs.events.CertificationList2;
import app.jobs.events.AssociationSection;
import app.jobs.events.EducationDetail;
import app.jobs.events.EducationSection;
import app.jobs.events.ExperienceSection;
import app.jobs.events.LanguageList2;
import app.jobs.events.PortfolioList2;
import app.jobs.events.ProfileBase;
import app.jobs.events.ProfileExtras;
import app.jobs.events.ProfileLoadFailedEvent;
import app.jobs.events.ProfileSection;
import app.jobs.events.ReferenceSection;
import app.jobs.events.SavedSearch;
import app.jobs.events.SkillList;
import app.jobs.events.SkillSection;
import app.jobs.events.SkillTagList;
import app.jobs.events.UriTitlePair;
import app.jobs.model.ProfileFormViewModel;
import app.listings.adapters.AssociationsAdapter;
import app.listings.adapters.CertificationsAdapter;
import app.listings.adapters.EducationAdapter;
import app.listings.adapters.ExperiencesAdapter;
import app.listings.adapters.LanguagesAdapter;
import app.listings.adapters.PortfoliosAdapter;
import app.listings.adapters.ProfileSectionsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the profile screens: shows the profile view and swaps in the edit screens of its
 * sections.
 */
public class ProfileFragment extends TrackedFragment implements ProfileSectionsAdapter.ProfileSectionListener, ExperiencesAdapter.ExperienceListener,
    EducationAdapter.EducationListener, AssociationsAdapter.AssociationListener, CertificationsAdapter.CertificationListener,
    LanguagesAdapter.LanguageListener, PortfoliosAdapter.PortfolioListener {

  /**
   * Both stores are filled through the component's injectProfile call in onCreate, which runs
   * before super.onCreate.
   */
  JobsState jobStore;
  AccountSession profileStore;

  /**
   * Anchor view for the resume error snackbar in onActivityResult.
   */
  private FrameLayout profileContainer;

  /**
   * Set in onActivityResult from the picked document and sent with the title on save. Stays null
   * until a resume is picked.
   */
  private Uri selectedResumeUri;

  /**
   * Builds a non-cancelable dialog with a single-line text field whose 16dp side margins are
   * converted to pixels. For example, at a display density of 2 that is 32px, and the int cast
   * truncates fractions. Only Save or Cancel can close it.
   */
  private void showResumeTitleDialog() {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext());
    final EditText updatedResumeTitleEt = new EditText(requireContext());
    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    int horizontalMargin = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

    layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
    updatedResumeTitleEt.setLayoutParams(layoutParams);
    updatedResumeTitleEt.setInputType(InputType.TYPE_CLASS_TEXT);
    dialogBuilder.setMessage(getString(R.string.title));
    dialogBuilder.setTitle(getString(R.string.cv_title));
    dialogBuilder.setCancelable(false);
    dialogBuilder.setView(updatedResumeTitleEt);
    // The builder's positive listener is replaced after show(), so this one only fixes the button
    // label.
    dialogBuilder.setPositiveButton(getString(R.string.save), (dialogInterface, i) -> saveResumeTitle(updatedResumeTitleEt, dialogInterface, i));
    dialogBuilder.setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> discardChanges(dialogInterface, i));
    AlertDialog dialog = dialogBuilder.show();
    // A listener on the shown button replaces the builder's, which would always dismiss the dialog.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> saveResumeTitle(updatedResumeTitleEt, dialog, DialogInterface.BUTTON_POSITIVE));
  }

  /**
   * Replaces the container without adding the transaction to the back stack.
   */
  private void showFragment(Fragment fragment) {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    transaction.replace(R.id.fragment_profile_container, fragment).commit();
  }

  /**
   * Confirms deletion of the resume. Yes posts a BioHolder carrying the message. Cancel posts a
   * sticky ProfileLoadFailedEvent and makes profileStore visible.
   */
  private void confirmDelete(String message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    builder.setTitle(String.format(getString(R.string.confirm_delete), getString(R.string.cv)));
    builder.setPositiveButton(android.R.string.yes, (dialog, which) -> deleteResume(message, dialog, which));
    builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> onDeleteCancelled(dialog, which));
    Dialog dialog = builder.create();
    dialog.show();
  }

  /**
   * Shared by the delete prompts for list items. Yes posts itemType, which is a section holding
   * the one item, and Cancel posts revertedItemType. For example, onDeleteClicked(Certification)
   * passes a CertificationList2 holding that certification for Yes and a new ReferenceSection for
   * Cancel.
   */
  private <T extends ProfileBase> void confirmDeleteItem(String message,
      T itemType, T revertedItemType) {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    builder.setTitle(String.format(getString(R.string.confirm_delete), message));
    builder.setPositiveButton(android.R.string.yes, (dialog, which) -> onDeleteConfirmed(itemType, dialog, which));
    builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> onItemDeleteCancelled(revertedItemType, dialog, which));
    Dialog dialog = builder.create();
    dialog.show();
  }

  private static void deleteResume(String message, DialogInterface dialog, int which) {
    org.greenrobot.eventbus.EventBus.getDefault().post(new BioHolder(message));
    dialog.dismiss();
  }

  private void onDeleteCancelled(DialogInterface dialog, int which) {
    // A sticky post is held by EventBus and also delivered to subscribers that register later.
    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ProfileLoadFailedEvent());
    dialog.dismiss();
    profileStore.setVisible(true);
  }

  private void onDeleteConfirmed(ProfileBase itemType, DialogInterface dialog, int which) {
    refreshProfile();
    org.greenrobot.eventbus.EventBus.getDefault().post(itemType);
    dialog.dismiss();
  }

  private void onItemDeleteCancelled(ProfileBase revertedItemType,
      DialogInterface dialog, int which) {
    org.greenrobot.eventbus.EventBus.getDefault().post(revertedItemType);
    dialog.dismiss();
    profileStore.setVisible(true);
  }

  /**
   * An empty title keeps the dialog open and shows a validation toast, which works because the
   * positive button's listener was replaced. A non-empty title posts a UriTitlePair with the
   * selectedResumeUri from onActivityResult, then dismisses the dialog.
   */
  private void saveResumeTitle(EditText updatedResumeTitleEt
      , DialogInterface dialogInterface, int which) {
    String updatedTitle = updatedResumeTitleEt.getText().toString();
    if (!updatedTitle.isEmpty()) {
      refreshProfile();
      org.greenrobot.eventbus.EventBus.getDefault().post(new UriTitlePair(updatedTitle, selectedResumeUri));
      dialogInterface.dismiss();
    } else {
      Toast.makeText(requireContext(), getString(R.string.cv_title_validation), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Cancelling the title leaves selectedResumeUri as it was, posts a sticky SavedSearch and makes
   * profileStore visible.
   */
  private void discardChanges(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new SavedSearch());
    profileStore.setVisible(true);
  }

  /**
   * showProfile reads LAUNCH_EDIT. Without PROFILE_LISTING, the landing fragment receives a null
   * listing.
   */
  public static ProfileFragment newInstance(boolean shouldLaunchEdit) {
    ProfileFragment fragment = new ProfileFragment();
    Bundle arguments = new Bundle();
    arguments.putBoolean("LAUNCH_EDIT", shouldLaunchEdit);
    fragment.setArguments(arguments);
    return fragment;
  }

  public static ProfileFragment newInstanceWithListing(boolean shouldLaunchEdit,
      Listing listing) {
    ProfileFragment fragment = new ProfileFragment();
    Bundle arguments = new Bundle();
    arguments.putBoolean("LAUNCH_EDIT", shouldLaunchEdit);
    arguments.putSerializable("PROFILE_LISTING", listing);
    fragment.setArguments(arguments);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((JobsApplication) requireActivity().getApplication()).getComponent().injectProfile(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onEditSkills(List<Skill> skillTags) {
    // Posts the skills first, then hides the soft keyboard, but only when some view in the
    // activity has focus.
    org.greenrobot.eventbus.EventBus.getDefault().post(new SkillTagList(skillTags));
    View currentFocus = requireActivity().getCurrentFocus();
    if (currentFocus != null) {
      InputMethodManager inputMethodManager =
          (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputMethodManager != null) {
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
      }
    }
    refreshProfile();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile, container, false);
    profileContainer = view.findViewById(R.id.fragment_profile_container);
    return view;
  }

  @Override
  public void onEditClicked(Experience experience) {
    // Wraps the experience in a one-item list and asks for delete confirmation. Yes posts an
    // ExperienceSection and Cancel posts a new ProfileSection.
    List<Experience> experienceList = new ArrayList<>(1);
    experienceList.add(experience);
    confirmDeleteItem(getString(R.string.experience),
        new ExperienceSection(experienceList), new ProfileSection());
  }

  private void refreshProfile() {

  }

  @Override
  public void onSectionSelected(int skillType) {
    // The picked type goes into a one-item SkillList with a null second Skill argument.
    Skill skill = new Skill(skillType, null);
    List<Skill> skillList = new ArrayList<>(1);
    skillList.add(skill);
    org.greenrobot.eventbus.EventBus.getDefault().post(new SkillList(skillList));
    refreshProfile();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    showProfile();
  }

  @Override
  public void onAddClicked6() {
    Certification certification = new Certification();
    // The new certification goes to the edit screen with id -1. onAddClicked4 passes null instead
    // of a new object.
    certification.id = -1;
    showFragment(CertificateEditFragment.newInstance(certification));
  }

  @Override
  public void onAddClicked5() {
    Portfolio porfolio = new Portfolio();
    porfolio.id = -1;
    showFragment(PortfolioEditFragment.newInstance(porfolio));
  }

  @Override
  public void onAddCvClicked() {
    // Picking starts only when checkOrRequestPermission returns true. Otherwise this call does
    // nothing further, and the 600 code is passed to the helper.
    if (PermissionHelper
        .checkOrRequestPermission(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE", 600)) {
      pickResume();
    }
  }

  @Override
  public void onDeleteClicked(Certification certification) {
    List<Certification> certificationList = new ArrayList<>(1);
    certificationList.add(certification);
    confirmDeleteItem(getString(R.string.certs_and_awards),
        new CertificationList2(certificationList), new ReferenceSection());
  }

  @Override
  public void onEditClicked(Education education) {
    List<Education> educationList = new ArrayList<>(1);
    educationList.add(education);
    confirmDeleteItem(getString(R.string.education),
        new EducationSection(educationList), new SkillSection());
  }

  /**
   * Prompts documents application to allow the user to pick a resume.
   */
  public void pickResume() {
    Intent intent;
    // From KitKat on, the picker accepts any type but is narrowed by EXTRA_MIME_TYPES to PDF, Word
    // (.doc and .docx) and RTF. Older versions ask for PDF only.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("*/*");
      intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {
          "application/pdf", "application/msword",
          "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/rtf"
      });
    } else {
      intent = new Intent();
      intent.setType("application/pdf");
      intent.setAction(Intent.ACTION_GET_CONTENT);
    }

    try {
      // When no app can handle the intent, nothing starts and the user gets no message.
      boolean canHandleIntent = intent.resolveActivity(requireActivity().getPackageManager()) != null;
      if (canHandleIntent) {
        // 300 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 300);
      }
    } catch (IllegalStateException | ActivityNotFoundException | SecurityException exception) {
      // These failures are only printed, and no result ever reaches onActivityResult.
      exception.printStackTrace();
    }

  }

  @Override
  public void onViewCv(String url) {
    // Any of the caught failures, such as no app able to view the URL, ends in a generic error
    // toast.
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      startActivity(intent);
    } catch (NullPointerException | ActivityNotFoundException
        | SecurityException e) {
      Toast.makeText(requireContext(), getString(R.string.error_generic), Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onDeleteClicked(Portfolio portfolio) {
    List<Portfolio> portfolioList = new ArrayList<>(1);
    portfolioList.add(portfolio);
    confirmDeleteItem(getString(R.string.projects_portfolios_title),
        new PortfolioList2(portfolioList), new EducationDetail());
  }

  /**
   * Pops any child back stack entries above the one named "root_fragment", then shows the landing
   * screen. getArguments() must be non-null, which both factory methods ensure.
   */
  public void showProfile() {
    FragmentManager fragmentManager = getChildFragmentManager();
    fragmentManager
        .popBackStack("root_fragment", 0);
    fragmentManager.beginTransaction().replace(R.id.fragment_profile_container,
        ProfileLandingFragment.newInstance(
            (Listing) getArguments().getSerializable(("PROFILE_LISTING"))))
        .commit();

    // The key is removed after use, so a later showProfile, for example when the view is
    // recreated, stays on the landing screen.
    if (getArguments().containsKey("LAUNCH_EDIT")) {
      if (getArguments().getBoolean("LAUNCH_EDIT")) {
        //Remove so the fragment doesn't keep jumping back to this screen.
        getArguments().remove("LAUNCH_EDIT");
        showFragment(ProfileEditFragment.newInstance());
      }
    }
  }

  @Override
  public void onDeleteClicked(Association association) {
    List<Association> associationList = new ArrayList<>(1);
    associationList.add(association);
    confirmDeleteItem(getString(R.string.association),
        new AssociationSection(associationList), new AwardSection());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 300) {
      if (resultCode == Activity.RESULT_OK) {
        // The picked document's info is written into fileInfo, and jobStore.isProfileAvailable
        // decides whether it is accepted.
        selectedResumeUri = data.getData();
        FileInfo fileInfo = new FileInfo();
        UriFileUtils.queryFileInfo(requireContext(), selectedResumeUri, fileInfo);

        if (jobStore.isProfileAvailable(fileInfo)) {
          showResumeTitleDialog();
        } else {
          // For a rejected file, the snackbar shows error_resume formatted with 10L, and its
          // action calls onResumeRetryClicked to pick again. The SavedSearch here is posted
          // without stickiness.
          profileStore.setVisible(true);
          Snackbar
              .make(profileContainer,
                  String.format(getString(R.string.error_resume), 10L),
                  Snackbar.LENGTH_LONG)
              .setAction(R.string.delete_ok, this::onResumeRetryClicked).show();
          org.greenrobot.eventbus.EventBus.getDefault().post(new SavedSearch());
        }
      } else {
        // A cancelled or failed pick posts SavedSearch as sticky, unlike the rejected-file path.
        profileStore.setVisible(true);
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new SavedSearch());
      }
    }
  }

  @Override
  public void onDeleteClicked(Language language) {
    // As with the other delete prompts, Yes posts the one-language LanguageList2 and Cancel posts
    // a new ProfileExtras.
    List<Language> languageList = new ArrayList<>(1);
    languageList.add(language);
    confirmDeleteItem(getString(R.string.language),
        new LanguageList2(languageList), new ProfileExtras());
  }

  /**
   * Retrying calls pickResume directly and skips the permission check in onAddCvClicked.
   */
  private void onResumeRetryClicked(View view) {
    pickResume();
  }

  /**
   * This callback and most of those below only swap the container to another screen through
   * showFragment. onDeleteCv is the exception and opens the resume delete prompt.
   */
  @Override
  public void onEditBio() {
    showFragment(ExperienceListFragment.newInstance());
  }

  @Override
  public void onProfileChanged(ProfileFormViewModel profile) {
    showFragment(EditProfileFragment.newInstance());
  }

  @Override
  public void onReturnToApply() {
    showFragment(AssociationListFragment.newInstance());
  }

  @Override
  public void onDeleteCv(String message) {
    confirmDelete(message);
  }

  @Override
  public void onEditClicked(Certification certification) {
    showFragment(CertificateEditFragment.newInstance(certification));
  }

  @Override
  public void onEditCareerSummary() {
    showFragment(ProfileListFragment.newInstance());
  }

  @Override
  public void onEditPortfolio(Portfolio portfolio) {
    showFragment(PortfolioEditFragment.newInstance(portfolio));
  }

  @Override
  public void onAddLanguage() {
    showFragment(CertificateListFragment.newInstance());
  }

  @Override
  public void onEditAssociation(Association association) {
    showFragment(AssociationEditFragment.newInstance(association));
  }

  @Override
  public void onAddClicked4() {
    // Passes null where the other add callbacks pass a new model object.
    showFragment(AssociationEditFragment.newInstance(null));
  }

  @Override
  public void onEditLanguage(Language language) {
    showFragment(LanguageEditFragment.newInstance(language));
  }

  @Override
  public void onAddClicked3() {
    showFragment(EducationFragment.newInstance(new Education()));
  }

  @Override
  public void onEditClicked(Portfolio portfolio) {
    showFragment(PortfolioEditFragment.newInstance(portfolio));
  }

  @Override
  public void onAddClicked2() {
    showFragment(LanguageEditFragment.newInstance(new Language()));
  }

  @Override
  public void onAddClicked() {
    showFragment(ExperienceFragment.newInstance(new Experience()));
  }

  @Override
  public void onEditEducation(Education education) {
    showFragment(EducationFragment.newInstance(education));
  }

  @Override
  public void onEditExperience(Experience experience) {
    showFragment(ExperienceFragment.newInstance(experience));
  }

  @Override
  public void onEditClicked(Association association) {
    showFragment(AssociationEditFragment.newInstance(association));
  }

  @Override
  public void onEditPhysicalCv() {
    showFragment(ProfileEditFragment.newInstance());
  }

  @Override
  public void onDeleteClicked(Experience experience) {
    // Unlike the delete callbacks for certifications, portfolios, associations and languages, this
    // one opens the experience edit screen and asks for no confirmation.
    showFragment(ExperienceFragment.newInstance(experience));
  }

  @Override
  public void onDeleteClicked(Education education) {
    // Opens the education edit screen for the item, the same as onEditEducation.
    showFragment(EducationFragment.newInstance(education));
  }

  @Override
  public void onEditContact() {
    showFragment(EducationListFragment.newInstance());
  }

  @Override
  public void onEditJobPreferences() {
    showFragment(PortfolioListFragment.newInstance());
  }

  @Override
  public void onEditClicked(Language language) {
    showFragment(LanguageEditFragment.newInstance(language));
  }

  @Override
  public void onEditCertification(Certification certification) {
    showFragment(CertificateEditFragment.newInstance(certification));
  }
}
