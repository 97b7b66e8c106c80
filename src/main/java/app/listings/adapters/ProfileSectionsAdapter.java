/*
 * Builds a profile editing screen as a fixed list of eleven sections, at positions 0 to 10, each
 * with a view type equal to its position. onCreateViewHolder picks a layout or a fresh
 * AddEditLayoutBinding for each type. onBindViewHolder hands the whole view model and the shared
 * listener to the section's holder, so each card reads its own part of the profile. Position 0 is
 * an ApplyJobViewHolder built with the activity and listing and never bound afterwards. setProfile
 * replaces the model and rebinds all sections, while setListener affects only sections bound after
 * it.
 */
package app.listings.adapters;

import africa.roam.jobs.model.Listing;
import africa.roam.jobs.model.profile.Association;
import africa.roam.jobs.model.profile.Certification;
import africa.roam.jobs.model.profile.Education;
import africa.roam.jobs.model.profile.Experience;
import africa.roam.jobs.model.profile.Language;
import africa.roam.jobs.model.profile.Portfolio;
import africa.roam.jobs.model.profile.Skill;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddEditLayoutBinding;
import app.jobs.model.ProfileFormViewModel;
import app.ui.ApplyJobViewHolder;
import app.ui.AssociationsViewHolder;
import app.ui.CareerSummaryViewHolder;
import app.ui.CertificationCardViewHolder;
import app.ui.CvViewHolder;
import app.ui.EducationCardViewHolder;
import app.ui.ExperienceCardViewHolder;
import app.ui.LanguageCardViewHolder;
import app.ui.PortfolioCardViewHolder;
import app.ui.ProfileHeaderViewHolder;
import app.ui.SkillViewHolder;

import com.jobberman.R;

import java.util.List;

import app.callbacks.ProfileSectionCallbacks;

// Each position is its own profile section, so the position doubles as the view type.
public class ProfileSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to build the position 0 holder.
     */
    private final Activity activity;
    private final Listing listing;
    /**
     * Read at bind time by every section holder and replaced through setProfile.
     */
    private ProfileFormViewModel profile;
    private ProfileSectionListener listener;

    public ProfileSectionsAdapter(ProfileFormViewModel profile, Activity activity, Listing listing) {
        this.profile = profile;
        this.activity = activity;
        this.listing = listing;
    }

    @Override
    public int getItemViewType(int position) {
        // With eleven items every type from 0 to 10 appears once, so a holder is never recycled
        // into a different section.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is no case 0: the apply holder gets its activity and listing in onCreateViewHolder
        // and has nothing to bind.
        switch (position) {
            case 1:
                ProfileHeaderViewHolder profileHeaderViewHolder = (ProfileHeaderViewHolder) holder;
                profileHeaderViewHolder.bind(profile, listener);
                break;

            case 2:
                CareerSummaryViewHolder careerSummaryViewHolder = (CareerSummaryViewHolder) holder;
                careerSummaryViewHolder.bind(profile, listener);
                break;

            // Positions 3 to 10 are experience, education, skills, associations, certifications,
            // languages, physical CV and portfolios, in that order; onCreateViewHolder must keep
            // the same numbering.
            case 3:
                ExperienceCardViewHolder experienceViewHolder = (ExperienceCardViewHolder) holder;
                experienceViewHolder.bind(profile, listener);
                break;

            case 4:
                EducationCardViewHolder educationViewHolder = (EducationCardViewHolder) holder;
                educationViewHolder.bind(profile, listener);
                break;
            case 5:
                SkillViewHolder skillViewHolder = (SkillViewHolder) holder;
                skillViewHolder.bind(profile, listener);
                break;
            case 6:

                AssociationsViewHolder associationsViewHolder = (AssociationsViewHolder) holder;
                associationsViewHolder.bind(profile, listener);
                break;
            case 7:
                CertificationCardViewHolder certificationViewHolder = (CertificationCardViewHolder) holder;
                certificationViewHolder.bind(profile, listener);
                break;
            case 8:
                LanguageCardViewHolder languageViewHolder = (LanguageCardViewHolder) holder;
                languageViewHolder.bind(profile, listener);
                break;
            case 9:
                CvViewHolder cvViewHolder = (CvViewHolder) holder;
                // CvViewHolder takes the listener before the profile, the reverse of the other
                // holders.
                cvViewHolder.bind(listener, profile);
                break;
            case 10:
                PortfolioCardViewHolder portfolioViewHolder = (PortfolioCardViewHolder) holder;
                portfolioViewHolder.bind(profile, listener);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated on every call, including for types that build their view from a layout instead,
        // so each card type that uses a binding gets its own instance.
        AddEditLayoutBinding binding = AddEditLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        switch (viewType) {
            case 0:
                final View returnToApply = LayoutInflater.from(parent.getContext()).inflate(R.layout.pl_return_to_apply_layout, parent, false);
                return new ApplyJobViewHolder(returnToApply, activity, listing);

            case 1:
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_bio_progress_layout, parent, false);
                return new ProfileHeaderViewHolder(view);

            case 2:
                final View careerSummary = LayoutInflater.from(parent.getContext()).inflate(R.layout.pl_career_summary_layout, parent, false);
                return new CareerSummaryViewHolder(careerSummary);
            case 3:
                return new ExperienceCardViewHolder(binding);

            case 4:
                return new EducationCardViewHolder(binding);

            case 5:
                final View skillLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.pl_job_skills_layout, parent, false);
                return new SkillViewHolder(skillLayout);

            case 6:
                return new AssociationsViewHolder(binding);
            case 7:
                return new CertificationCardViewHolder(binding);
            case 8:
                return new LanguageCardViewHolder(binding);
            case 9:
                final View cv = LayoutInflater.from(parent.getContext()).inflate(R.layout.pl_physical_cv_layout, parent, false);
                return new CvViewHolder(cv);
            case 10:
                return new PortfolioCardViewHolder(binding);

            // Only reached for a type outside 0 to 10, which getItemViewType cannot return while
            // getItemCount is 11; it shows an empty plain View.
            default:
                View v = new View(parent.getContext());
                return new RecyclerView.ViewHolder(v) {
                };
        }
    }

    public void setListener(ProfileSectionListener listener) {
        // Sections already bound keep the listener they were given until their next bind.
        this.listener = listener;
    }

    public void setProfile(ProfileFormViewModel profile) {
        this.profile = profile;
        // Rebinds all eleven sections, since each one reads its part of the profile at bind time.
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at eleven sections whatever the profile holds; adding a section means extending
        // this count and both switches.
        return 11;
    }

    /**
     * The one listener shared by every section holder; it adds these methods to those of
     * ProfileSectionCallbacks.
     */
    public interface ProfileSectionListener extends ProfileSectionCallbacks {

        void onReturnToApply();

        void onProfileChanged(ProfileFormViewModel finalProfile);

        void onEditBio();

        void onEditContact();

        void onEditJobPreferences();

        void onEditCareerSummary();

        /**
         * The numbered onAddClicked methods share names and signatures with those of
         * ExperienceListener, LanguageListener, EducationListener, AssociationListener,
         * PortfolioListener and CertificationListener, so a class implementing this interface and
         * those covers each pair with one method.
         */
        void onAddClicked();

        void onEditAssociation(Association association);

        void onAddClicked5();

        void onEditCertification(Certification certification);

        void onAddClicked4();

        void onAddClicked2();

        void onEditLanguage(Language language);

        void onAddClicked3();

        void onEditPortfolio(Portfolio portfolio);

        void onEditPhysicalCv();

        void onEditSkills(List<Skill> skills);

        void onEditExperience(Experience selectedExperience);

        void onAddClicked6();

        void onEditEducation(Education selectedEducation);

        void onSectionSelected(int itemId);

        void onAddLanguage();
    }



}
