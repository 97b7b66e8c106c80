/*
 * Turns inflated layout views into their binding objects. A static table gives each supported
 * R.layout id a local number from 1 to 35. getDataBinder turns that number into a switch case that
 * checks the root view's tag and constructs the matching binding class. getLayoutId goes the other
 * way, from a tag back to a layout id, by reflection on R.layout. Layouts outside the table give
 * null or 0, leaving them to other mappers such as the one collectDependencies returns, and
 * convertBrIdToString names the bindable variable ids.
 */
package africa.roam.jobs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AccountDeleteButtonBinding;
import app.binding.ActivityCachedUserAccountsBindingImpl;
import app.binding.ActivityForgotPasswordBindingImpl;
import app.binding.CachedUserAccountItemBindingImpl;
import app.binding.ChangeMobileBinding;
import app.binding.ChangePasswordBinding;
import app.binding.DashboardNotLoggedInBindingImpl;
import app.binding.DialogApplyWarningBindingImpl;
import app.binding.EditAccountEmailDialogBindingImpl;
import app.binding.EducationAddEditBindingImpl;
import app.binding.FormFieldBindingImpl;
import app.binding.FragmentAssociationAddEditBindingImpl;
import app.binding.FragmentCertsAwardsAddEditBindingImpl;
import app.binding.HelpPromptBindingImpl;
import app.binding.JobFiltersBindingImpl;
import app.binding.LabelValueBindingImpl;
import app.binding.LanguagesAddEditBindingImpl;
import app.binding.PersonalDetailsBindingImpl;
import app.binding.PersonalDetailsBindingImpl2;
import app.binding.PortfolioAddEditBindingImpl;
import app.binding.ProfileCareerSummaryBindingImpl;
import app.binding.ProfileCompletionWeightBinding;
import app.binding.ProfileEditBindingImpl;
import app.binding.ProfileEditListBinding;
import app.binding.ProfilePictureBindingImpl;
import app.binding.ResetPasswordBindingImpl;
import app.binding.SignUpFragmentBindingImpl;
import app.binding.SignupBindingImpl;
import app.binding.SocialAccountsBinding;
import app.binding.SocialToggleBindingImpl;
import app.binding.ToolbarBindingImpl;
import app.binding.UserAccountSettingsBindingImpl;
import app.binding.WeightItemBindingImpl;
import app.binding.WebViewBindingImpl;
import app.binding.WorkExperienceAddEditBindingImpl;

import com.jobberman.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the data binding runtime calls these overrides; all
 * lookup state is the static table, which every instance shares.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout ids and values are local numbers 1 to 35. SparseIntArray.get returns 0 for
     * a key it lacks, so 0 can mean a layout this mapper does not bind, which is why numbering
     * starts at 1. The initial capacity matches the 35 entries put below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(35);

    static {
        // Each number put here needs a case with the same number in getDataBinder, so adding a
        // layout means adding both; a number with no case falls out of the switch and the method
        // returns null.
        layoutIds.put(R.layout.account_personal_details_layout, 1);
        layoutIds.put(R.layout.account_social_account_item_layout, 2);
        layoutIds.put(R.layout.account_social_accounts_layout, 3);
        layoutIds.put(R.layout.account_summary_delete_layout, 4);
        layoutIds.put(R.layout.account_summary_generic_layout, 5);
        layoutIds.put(R.layout.activity_cached_user_accounts, 6);
        layoutIds.put(R.layout.activity_forgot_password, 7);
        layoutIds.put(R.layout.activity_job_filters, 8);
        layoutIds.put(R.layout.activity_linkedin_login, 9);
        layoutIds.put(R.layout.activity_reset_password, 10);
        layoutIds.put(R.layout.activity_signup_first, 11);
        layoutIds.put(R.layout.activity_signup_second, 12);
        layoutIds.put(R.layout.activity_user_account_settings, 13);
        layoutIds.put(R.layout.dialog_apply_warning, 14);
        layoutIds.put(R.layout.dialog_edit_account_email, 15);
        layoutIds.put(R.layout.dialog_edit_account_mobile, 16);
        layoutIds.put(R.layout.dialog_edit_account_password, 17);
        layoutIds.put(R.layout.dialog_edit_account_personal_details, 18);
        layoutIds.put(R.layout.fragment_association_add_edit, 19);
        layoutIds.put(R.layout.fragment_certs_awards_add_edit, 20);
        layoutIds.put(R.layout.fragment_education_add_edit, 21);
        layoutIds.put(R.layout.fragment_languages_add_edit, 22);
        layoutIds.put(R.layout.fragment_portfolio_add_edit, 23);
        layoutIds.put(R.layout.fragment_profile_career_summary, 24);
        layoutIds.put(R.layout.fragment_profile_edit, 25);
        layoutIds.put(R.layout.fragment_work_experience_add_edit, 26);
        layoutIds.put(R.layout.item_cached_user_account, 27);
        layoutIds.put(R.layout.job_enquiries_header, 28);
        layoutIds.put(R.layout.pl_add_edit_layout, 29);
        layoutIds.put(R.layout.pl_item_add_edit_layout, 30);
        layoutIds.put(R.layout.pl_profile_picture_layout, 31);
        layoutIds.put(R.layout.profile_completion_weight_layout, 32);
        layoutIds.put(R.layout.request_user_to_login, 33);
        layoutIds.put(R.layout.toolbar_layout, 34);
        layoutIds.put(R.layout.view_dropdown_input_text, 35);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The mapper of the androidx base adapters library is this mapper's only dependency, held
        // in a new list sized for that one entry.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. For example, R.layout.toolbar_layout maps to 34,
     * the tag must be exactly "layout/toolbar_layout_0", and a ToolbarBindingImpl is returned. Any
     * other tag throws IllegalArgumentException naming the tag, and a null tag throws
     * RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from the table gives 0 and goes straight to the null return without
        // the tag ever being read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Only layouts this mapper binds must carry a tag; checking once before the switch
            // means no case has to handle null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the String constant, so the comparison itself never
            // dereferences the tag; every expected tag has the "layout/<name>_0" shape that
            // getLayoutId also accepts.
            switch (localizedLayoutId) {
                // Case numbers match the values put in the static block. The binding class does
                // not always share the layout's name, so this pairing alone decides which binding
                // a layout gets.
                case 1: {
                    if ("layout/account_personal_details_layout_0".equals(tag)) {
                        return new PersonalDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_personal_details_layout is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/account_social_account_item_layout_0".equals(tag)) {
                        return new SocialToggleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_social_account_item_layout is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/account_social_accounts_layout_0".equals(tag)) {
                        return new SocialAccountsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_social_accounts_layout is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/account_summary_delete_layout_0".equals(tag)) {
                        return new AccountDeleteButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_summary_delete_layout is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/account_summary_generic_layout_0".equals(tag)) {
                        return new LabelValueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_summary_generic_layout is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_cached_user_accounts_0".equals(tag)) {
                        return new ActivityCachedUserAccountsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cached_user_accounts is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        return new ActivityForgotPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_job_filters_0".equals(tag)) {
                        return new JobFiltersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_job_filters is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_linkedin_login_0".equals(tag)) {
                        return new WebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_linkedin_login is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new ResetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_signup_first_0".equals(tag)) {
                        return new SignUpFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signup_first is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/activity_signup_second_0".equals(tag)) {
                        return new SignupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signup_second is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/activity_user_account_settings_0".equals(tag)) {
                        return new UserAccountSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_account_settings is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/dialog_apply_warning_0".equals(tag)) {
                        return new DialogApplyWarningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_apply_warning is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/dialog_edit_account_email_0".equals(tag)) {
                        return new EditAccountEmailDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_account_email is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/dialog_edit_account_mobile_0".equals(tag)) {
                        return new ChangeMobileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_account_mobile is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/dialog_edit_account_password_0".equals(tag)) {
                        return new ChangePasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_account_password is invalid. Received: " + tag);
                }
                // dialog_edit_account_personal_details gets PersonalDetailsBindingImpl2, a
                // different class from the PersonalDetailsBindingImpl that case 1 builds.
                case 18: {
                    if ("layout/dialog_edit_account_personal_details_0".equals(tag)) {
                        return new PersonalDetailsBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_account_personal_details is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/fragment_association_add_edit_0".equals(tag)) {
                        return new FragmentAssociationAddEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_association_add_edit is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/fragment_certs_awards_add_edit_0".equals(tag)) {
                        return new FragmentCertsAwardsAddEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_certs_awards_add_edit is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/fragment_education_add_edit_0".equals(tag)) {
                        return new EducationAddEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_education_add_edit is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_languages_add_edit_0".equals(tag)) {
                        return new LanguagesAddEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_languages_add_edit is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/fragment_portfolio_add_edit_0".equals(tag)) {
                        return new PortfolioAddEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_portfolio_add_edit is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/fragment_profile_career_summary_0".equals(tag)) {
                        return new ProfileCareerSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_career_summary is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/fragment_profile_edit_0".equals(tag)) {
                        return new ProfileEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/fragment_work_experience_add_edit_0".equals(tag)) {
                        return new WorkExperienceAddEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_work_experience_add_edit is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/item_cached_user_account_0".equals(tag)) {
                        return new CachedUserAccountItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cached_user_account is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/job_enquiries_header_0".equals(tag)) {
                        return new HelpPromptBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for job_enquiries_header is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/pl_add_edit_layout_0".equals(tag)) {
                        return new ProfileEditListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pl_add_edit_layout is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/pl_item_add_edit_layout_0".equals(tag)) {
                        return new ProfileCompletionWeightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pl_item_add_edit_layout is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/pl_profile_picture_layout_0".equals(tag)) {
                        return new ProfilePictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pl_profile_picture_layout is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/profile_completion_weight_layout_0".equals(tag)) {
                        return new WeightItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_completion_weight_layout is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/request_user_to_login_0".equals(tag)) {
                        return new DashboardNotLoggedInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for request_user_to_login is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/toolbar_layout_0".equals(tag)) {
                        return new ToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
                }
                // Last case; the stored numbers 1 to 35 each have a case, so the switch needs no
                // default.
                case 35: {
                    if ("layout/view_dropdown_input_text_0".equals(tag)) {
                        return new FormFieldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_dropdown_input_text is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id missing from the table, because every stored number has a
        // case that either returns or throws.
        return null;
    }

    /**
     * Overload for a layout with several root views. It never builds a binding: it returns null
     * for a null or empty array, a layout missing from the table, or a first view that has a tag.
     * It throws only for a table layout whose first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The checks run left to right, so views[0] is read only after the array is known to be
        // non-null and non-empty.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A tag "layout/<name>_0" names its layout; 0 for any other tag or a layout not put above.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // substring(7, length - 2) removes the 7-character "layout/" prefix and the
            // 2-character "_0" suffix, so "layout/toolbar_layout_0" becomes "toolbar_layout". That
            // static int field of R.layout is then read with a null receiver.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A layout that exists in R.layout but was not put in the table still gives 0,
            // matching what getDataBinder does with it.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * Resolves names only from the fixed switch below; the layout table plays no part.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The variables of the two sign-up layouts, under the ids their setters notify.
        switch (localId) {
            case 0:
                return "_all";
            case 1:
                return "viewModel";
            case 2:
                return "eventHandler";
        }
        // Any id other than 0, 1 or 2 has no name and gives null.
        return null;
    }
}
