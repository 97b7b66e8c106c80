/*
 * Abstract data-binding holder for a change-password form. It keeps final, non-null references to
 * the app bar, toolbar, name, email and password edit texts with their input layouts, the agree
 * check box, progress bar and text views. It also declares two bindable variables, a
 * ProfileChoicesViewModel and a ChangePasswordEventHandler. A subclass finds the views, passes
 * them to the protected constructor and implements the two setters, which are the only declared
 * way to change the variables.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.handlers.ChangePasswordEventHandler;
import app.jobs.model.ProfileChoicesViewModel;

/**
 * The class is abstract and its one constructor is protected, so instances come only from a
 * subclass.
 */
public abstract class ChangePasswordBinding2 extends ViewDataBinding {

    //views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final TextInputEditText oldPasswordEdit;
    @NonNull
    public final TextInputLayout currentPasswordLayout;
    @NonNull
    public final EditText newPasswordEdit;
    @NonNull
    public final TextInputLayout newPasswordLayout;
    @NonNull
    public final EditText confirmPasswordEdit;
    @NonNull
    public final TextInputLayout confirmPasswordLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView passwordHintText;
    @NonNull
    public final TextInputLayout oldPasswordLayout;
    @NonNull
    public final TextInputLayout passwordHintLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleView;
    /**
     * The constructor leaves this null. It is protected so that subclass binding code can read it,
     * and it is meant to change only through setViewModel.
     */
    protected ProfileChoicesViewModel viewModel;
    /**
     * Also null after construction. It is held separately from the view model, so the two can be
     * set in either order.
     */
    protected ChangePasswordEventHandler eventHandler;

    /**
     * The parameter order differs from the field declaration order. Many parameters share a type
     * (EditText, TextView, TextInputLayout), so a swapped argument compiles and silently puts the
     * wrong view in a field. localFieldCount sizes the base class's table of observed local
     * fields.
     */
    protected ChangePasswordBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView headerText
            , CheckBox agreeCheckBox
            , TextView subtitleText
            , TextView messageText
            , TextInputEditText oldPasswordEdit
            , TextInputLayout oldPasswordLayout
            , TextView passwordHintText
            , AppBarLayout appBarLayout
            , EditText newPasswordEdit
            , EditText confirmPasswordEdit
            , EditText emailEdit
            , EditText nameEdit
            , Button saveButton
            , TextInputLayout currentPasswordLayout
            , TextInputLayout newPasswordLayout
            , TextInputLayout confirmPasswordLayout
            , ProgressBar progressBar
            , TextInputLayout passwordHintLayout
            , Toolbar toolbar
            , TextView titleView
    ) {
        // Java requires the base constructor to run first, so ViewDataBinding is set up with the
        // root and component before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.agreeCheckBox = agreeCheckBox;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.oldPasswordEdit = oldPasswordEdit;
        this.oldPasswordLayout = oldPasswordLayout;
        this.passwordHintText = passwordHintText;
        this.appBarLayout = appBarLayout;
        this.newPasswordEdit = newPasswordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.emailEdit = emailEdit;
        this.nameEdit = nameEdit;
        this.saveButton = saveButton;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.progressBar = progressBar;
        this.passwordHintLayout = passwordHintLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable ProfileChoicesViewModel viewModel);
    public abstract void setEventHandler(@Nullable ChangePasswordEventHandler eventHandler);

}
