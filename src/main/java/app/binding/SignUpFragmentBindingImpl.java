/*
 * Concrete two-way binding between a PersonalDetailsViewModel and the sign-up form. Setting the
 * view model registers it for change notices and sets flag 0x1, and the next executeBindings reads
 * its getters and writes the text fields, the formatted subtitle and the check box. Text watchers
 * and a check-box listener are attached on the invalidate-all pass, and they push user edits back
 * through the view model's setters. Five ClickListener objects route taps through
 * internalCallbackOnClick to the SignUpEventHandler. Methods that touch the dirty flags do so
 * inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

import callback.ClickListener;
import app.handlers.SignUpEventHandler;
import app.jobs.model.PersonalDetailsViewModel;

/**
 * Implementing ClickCallback lets each ClickListener, built with a source id, call back into
 * internalCallbackOnClick.
 */
public class SignUpFragmentBindingImpl extends SignUpFragmentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Ids map to slots 11 to 24. Slots 1 to 10 hold the tagged views the constructor casts
        // (subtitle, edit texts, check box, button), and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_signup, 13);
        sViewsWithIds.put(R.id.sign_up_container, 14);
        sViewsWithIds.put(R.id.signup_email_input, 15);
        sViewsWithIds.put(R.id.signup_password_input, 16);
        sViewsWithIds.put(R.id.signup_password, 17);
        sViewsWithIds.put(R.id.signup_first_name_input, 18);
        sViewsWithIds.put(R.id.signup_last_name_input, 19);
        sViewsWithIds.put(R.id.signup_location_input, 20);
        sViewsWithIds.put(R.id.signup_mobileNumber_input, 21);
        sViewsWithIds.put(R.id.signup_birthday_input, 22);
        sViewsWithIds.put(R.id.signup_gender_input, 23);
        sViewsWithIds.put(R.id.signup_slider_progress, 24);
    }

    // views
    private final CoordinatorLayout rootLayout;
    /**
     * Held only here, not in the parent. Its text is formatted in executeBindings from the view
     * model's reference key.
     */
    @NonNull
    private final TextView subtitleView;

    /**
     * The five click listeners are created in the constructor with source ids 1 to 5. They are
     * installed on the views only on a pass with the invalidate-all bit set.
     */
    @Nullable
    private final View.OnClickListener locationClickListener;
    @Nullable
    private final View.OnClickListener genderClickListener;
    @Nullable
    private final View.OnClickListener phoneClickListener;
    @Nullable
    private final View.OnClickListener birthdayClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        // Runs on each text change of the watched field and copies the current text into the view
        // model. If no view model is set, the edit is simply dropped and nothing stores it.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            PersonalDetailsViewModel viewModel = SignUpFragmentBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setPhoneNumber(((java.lang.String) (text)));
            }
        }
    };
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        // Uses the same pattern: read the field's text and pass it to a setter only when viewModel
        // is non-null at the moment of the change.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            PersonalDetailsViewModel viewModel = SignUpFragmentBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setEmail(((java.lang.String) (text)));
            }
        }
    };
    private InverseBindingListener mobileNumberListener = new InverseBindingListener() {
        // The view model is read fresh on every change, so replacing it with setViewModel needs no
        // re-registration of this listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.alternatePhone
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileNumberEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            PersonalDetailsViewModel viewModel = SignUpFragmentBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setAlternatePhone(((java.lang.String) (text)));
            }
        }
    };
    private InverseBindingListener termsCheckedListener = new InverseBindingListener() {
        // Fires on each checked change of termsCheckBox and passes the boolean straight to the
        // view model, again skipped while viewModel is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.isLookingForJob
            boolean checked = termsCheckBox.isChecked();
            PersonalDetailsViewModel viewModel = SignUpFragmentBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setLookingForJob(((boolean) (checked)));
            }
        }
    };

    public SignUpFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 slots: the root, ten bound views and fourteen id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private SignUpFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count is 1. Observed field 0 is the view model, which setViewModel
        // registers and onFieldChange reports back in case 0.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[11]
                , (EditText) bindings[8]
                , (CollapsingToolbarLayout) bindings[12]
                , (EditText) bindings[9]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (LinearLayout) bindings[14]
                , (Button) bindings[10]
                , (TextInputLayout) bindings[22]
                , (EditText) bindings[2]
                , (TextInputLayout) bindings[15]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[23]
                , (EditText) bindings[5]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[21]
                , (CheckBox) bindings[3]
                , (EditText) bindings[17]
                , (TextInputLayout) bindings[16]
                , (ProgressBar) bindings[24]
                , (Toolbar) bindings[13]
        );
        // Clearing the layout tags after lookup frees the view tags, and setRootTag then stores
        // this binding on the root.
        this.birthdayEdit.setTag(null);
        this.genderEdit.setTag(null);
        this.locationEdit.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.phoneEdit.setTag(null);
        this.submitButton.setTag(null);
        this.firstNameEdit.setTag(null);
        this.lastNameEdit.setTag(null);
        this.mobileNumberEdit.setTag(null);
        this.termsCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        locationClickListener = new ClickListener(this, 1);
        phoneClickListener = new ClickListener(this, 2);
        birthdayClickListener = new ClickListener(this, 3);
        genderClickListener = new ClickListener(this, 4);
        saveClickListener = new ClickListener(this, 5);
        // Runs after the listeners exist, because the first executeBindings installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone selects listener setup. executeBindings also tests 0x5, which contains
            // this bit, so the first pass writes view-model values too: null text and unchecked
            // when none is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set flag means a rebind is pending, including the handler bit 0x2 from
            // setEventHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are those the setters notify: 1 = viewModel, 2 = eventHandler.
        boolean variableSet = true;
        // 1 and 2 match the ids the setters pass to notifyPropertyChanged.
        if (1 == variableId) {
            setViewModel((PersonalDetailsViewModel) variable);
        } else if (2 == variableId) {
            setEventHandler((SignUpEventHandler) variable);
        } else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the view model, is observed, and any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((PersonalDetailsViewModel) variable, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(PersonalDetailsViewModel viewModel, int fieldId) {
        // Field id 0 is the whole-object change. It marks the view model dirty and returns true so
        // the base class schedules a rebind. Other property ids return false and are ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when no view model is set.
        java.lang.String viewModelNormalizedReferenceKey = null;
        java.lang.String viewModelGenderLabel = null;
        java.lang.String viewModelPhoneNumber = null;
        boolean viewModelLookingForJob = false;
        PersonalDetailsViewModel viewModel = this.viewModel;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelAlternatePhone = null;
        java.lang.String viewModelFormattedDateOfBirth = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelLocationLabel = null;
        java.lang.String subtitleText = null;

        // 0x5 covers a view-model change (0x1) and invalidate-all (0x4). With only 0x2 set, for
        // example after setEventHandler, nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {


            // All getters are read together, so a notice for one property still rewrites every
            // bound view.
            if (viewModel != null) {
                // read viewModel.normalizedReferenceKey
                viewModelNormalizedReferenceKey = viewModel.getNormalizedReferenceKey();
                // read viewModel.genderLabel
                viewModelGenderLabel = viewModel.getGenderLabel();
                // read viewModel.lookingForJob
                viewModelLookingForJob = viewModel.isLookingForJob();
                // read viewModel.firstName
                viewModelFirstName = viewModel.getFirstName();
                // read viewModel.locationLabel
                viewModelLocationLabel = viewModel.getLocationLabel();
                // read viewModel.phoneNumber
                viewModelPhoneNumber = viewModel.getPhoneNumber();
                // read viewModel.formattedDateOfBirth
                viewModelFormattedDateOfBirth = viewModel.getFormattedDateOfBirth();
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
                // read viewModel.alternatePhone
                viewModelAlternatePhone = viewModel.getAlternatePhone();
            }

            // the subtitle is formatted with the reference key
            subtitleText = subtitleView.getResources().getString(R.string.signup_sub_title, viewModelNormalizedReferenceKey);
        }
        // Listeners go on only when invalidateAll has set 0x4. They read the current viewModel at
        // event time, so a new view model needs no reinstall.
        if ((dirtyFlags & 0x4L) != 0) {

            this.birthdayEdit.setOnClickListener(birthdayClickListener);
            this.genderEdit.setOnClickListener(genderClickListener);
            this.locationEdit.setOnClickListener(locationClickListener);
            this.phoneEdit.setOnClickListener(phoneClickListener);
            this.submitButton.setOnClickListener(saveClickListener);
            // The three nulls mean no before, on or after callbacks. Only the inverse listener
            // hears the change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, null, null, firstNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, lastNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileNumberEdit, null, null, null, mobileNumberListener);
            // No user OnCheckedChangeListener is attached here, only the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, termsCheckedListener);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, which avoids
        // firing a watcher back into the same setter.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayEdit, viewModelFormattedDateOfBirth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderEdit, viewModelGenderLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationEdit, viewModelLocationLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEdit, viewModelPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEdit, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileNumberEdit, viewModelAlternatePhone);
            // This also changes the box only when its state differs from the value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelLookingForJob);
        }
    }

    @Override
    public final void internalCallbackOnClick(int sourceId, View view) {
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        switch (sourceId) {
            case 5: {
                SignUpEventHandler eventHandler = this.eventHandler;
                PersonalDetailsViewModel viewModel = this.viewModel;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onSubmit(view, viewModel);
                }
                break;
            }
            case 1: {
                SignUpEventHandler eventHandler = this.eventHandler;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onChangeLocation(view);
                }
                break;
            }
            case 4: {
                SignUpEventHandler eventHandler = this.eventHandler;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onChangeGender(view);
                }
                break;
            }
            case 2: {
                SignUpEventHandler eventHandler = this.eventHandler;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onChangePhoneNumber(view);
                }
                break;
            }
            case 3: {
                SignUpEventHandler eventHandler = this.eventHandler;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onChangeBirthday(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public void setViewModel(@Nullable PersonalDetailsViewModel viewModel) {
        // Registering first means change notices from the new object land on local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Flag 0x1 makes the next pass rewrite every bound view from this object.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the id that setVariable maps to viewModel.
        notifyPropertyChanged(1);
        // The rebind is scheduled, not run, so several setter calls in a row share one pass.
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable SignUpEventHandler eventHandler) {
        // The handler is read only on clicks, so it is not registered for observation.
        this.eventHandler = eventHandler;
        synchronized (this) {
            // Sets the handler bit, which keeps hasPendingBindings true until the next pass clears
            // every flag.
            mDirtyFlags |= 0x2L;
        }
        // 2 is the id that setVariable maps to eventHandler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
