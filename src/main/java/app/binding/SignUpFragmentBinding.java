/*
 * Abstract binding for the sign-up screen. It holds final references to the app bar, collapsing
 * toolbar, toolbar, form container, text fields with their input layouts, terms check box,
 * progress bar and submit button. It declares two bindable variables, a PersonalDetailsViewModel
 * and a SignUpEventHandler. A subclass passes every view through the protected constructor and
 * implements the setters, and its binding, inverse-binding and click code read the two protected
 * variable fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.handlers.SignUpEventHandler;
import app.jobs.model.PersonalDetailsViewModel;

/**
 * The class is abstract, and the protected constructor is the only way its view fields get their
 * values.
 */
public abstract class SignUpFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final EditText birthdayEdit;
    @NonNull
    public final TextInputLayout birthdayLayout;
    @NonNull
    public final EditText firstNameEdit;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final EditText lastNameEdit;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final EditText mobileNumberEdit;
    @NonNull
    public final TextInputLayout mobileNumberLayout;
    @NonNull
    public final TextInputLayout locationLayout;
    @NonNull
    public final TextInputLayout genderLayout;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final EditText genderEdit;
    @NonNull
    public final EditText locationEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final LinearLayout signUpContainer;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until setViewModel runs. The subclass reads it on every rebind and in each inverse
     * listener, skipping the write while it is null.
     */
    protected PersonalDetailsViewModel viewModel;
    /**
     * The subclass reads this at click time. While it is null, clicks do nothing.
     */
    protected SignUpEventHandler eventHandler;

    /**
     * The parameter order differs from the field order, with eight EditText and eight
     * TextInputLayout parameters mixed together. A wrong argument order still compiles and
     * attaches the wrong view.
     */
    protected SignUpFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBarLayout
            , EditText birthdayEdit
            , CollapsingToolbarLayout collapsingToolbar
            , EditText genderEdit
            , EditText locationEdit
            , EditText phoneEdit
            , LinearLayout signUpContainer
            , Button submitButton
            , TextInputLayout birthdayLayout
            , EditText firstNameEdit
            , TextInputLayout emailLayout
            , EditText lastNameEdit
            , TextInputLayout firstNameLayout
            , TextInputLayout lastNameLayout
            , EditText mobileNumberEdit
            , TextInputLayout mobileNumberLayout
            , TextInputLayout locationLayout
            , TextInputLayout genderLayout
            , CheckBox termsCheckBox
            , EditText passwordEdit
            , TextInputLayout passwordLayout
            , ProgressBar progressBar
            , Toolbar toolbar
    ) {
        // The base constructor runs first and receives the count of local fields the subclass will
        // observe.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.birthdayEdit = birthdayEdit;
        this.collapsingToolbar = collapsingToolbar;
        this.genderEdit = genderEdit;
        this.locationEdit = locationEdit;
        this.phoneEdit = phoneEdit;
        this.signUpContainer = signUpContainer;
        this.submitButton = submitButton;
        this.birthdayLayout = birthdayLayout;
        this.firstNameEdit = firstNameEdit;
        this.emailLayout = emailLayout;
        this.lastNameEdit = lastNameEdit;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.mobileNumberEdit = mobileNumberEdit;
        this.mobileNumberLayout = mobileNumberLayout;
        this.locationLayout = locationLayout;
        this.genderLayout = genderLayout;
        this.termsCheckBox = termsCheckBox;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Null is accepted. The subclass then binds defaults of null text and unchecked.
     */
    public abstract void setViewModel(@Nullable PersonalDetailsViewModel viewModel);
    /**
     * Null is accepted and makes every click a no-op in the subclass.
     */
    public abstract void setEventHandler(@Nullable SignUpEventHandler eventHandler);

}
