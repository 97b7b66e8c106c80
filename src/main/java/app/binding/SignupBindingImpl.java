/*
 * Binds a form layout to a ProfileChoicesViewModel and a ChangePasswordEventHandler. Model getters
 * flow into six text views and a checkbox during executeBindings(). Checkbox changes flow back
 * through an inverse listener into the model's published flag. Clicks on six views go through
 * ClickListener objects carrying source ids 1 to 6, which internalCallbackOnClick routes to
 * handler methods. State is shared through one dirty-flag word: 0x1 means the model changed, 0x2
 * the handler changed, and 0x4 a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jobberman.R;

import callback.ClickListener;
import app.handlers.ChangePasswordEventHandler;
import app.jobs.model.ProfileChoicesViewModel;

public class SignupBindingImpl extends ChangePasswordBinding2 implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is handed to mapBindings.
        sIncludes = null;
        // Views known only by id fill slots 9 to 22. Slots 0 to 8 are views that carry binding
        // expressions and are located through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.toolbar_signup, 10);
        sViewsWithIds.put(R.id.signup_qualification_input, 11);
        sViewsWithIds.put(R.id.signup_job_function_input, 12);
        sViewsWithIds.put(R.id.signup_experience_input, 13);
        sViewsWithIds.put(R.id.signup_availibility_input, 14);
        sViewsWithIds.put(R.id.activity_signup_second_nationality_input, 15);
        sViewsWithIds.put(R.id.signup_add_cv, 16);
        sViewsWithIds.put(R.id.activity_signup_second_cv_services_title, 17);
        sViewsWithIds.put(R.id.activity_signup_second_cv_services_description, 18);
        sViewsWithIds.put(R.id.view_ts_and_cs, 19);
        sViewsWithIds.put(R.id.activity_signup_terms_and_conditions, 20);
        sViewsWithIds.put(R.id.activity_signup_privacy_policy, 21);
        sViewsWithIds.put(R.id.signup_progress, 22);
    }
    /**
     * Each clickable view gets one listener, built in the constructor with a distinct source id.
     * internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnClickListener availabilityClickListener;
    @Nullable
    private final View.OnClickListener jobFunctionClickListener;
    @Nullable
    private final View.OnClickListener nationalityClickListener;
    @Nullable
    private final View.OnClickListener experienceClickListener;
    @Nullable
    private final View.OnClickListener qualificationClickListener;
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Slot 6, which shows the model's salary expectation. It is kept private because the
     * superclass declares no field for it.
     */
    @NonNull
    private final TextView statusText;
    @NonNull
    private final Button submitButton;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mInverseCheckedListener = new androidx.databinding.InverseBindingListener(){
        // Fires when the checkbox's checked state changes and copies the new state into the
        // model's published flag. If no model is set, the change is dropped.
        @Override
        public void onChange() {
            boolean ParamsJavaLangBooleanChecked = agreeCheckBox.isChecked();
            // viewModel != null
            boolean ParamsJavaLangBooleanCheckedJavaLangObjectNull = false;
            ProfileChoicesViewModel viewModel3 = viewModel;

            // Reading viewModel into a local once keeps the null check and the setter call on the
            // same object, even if setViewModel runs in between.
            ParamsJavaLangBooleanCheckedJavaLangObjectNull = (viewModel3) != (null);
            if (ParamsJavaLangBooleanCheckedJavaLangObjectNull) {
                viewModel3.setPublished(ParamsJavaLangBooleanChecked);
            }
        }
    };

    public SignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private SignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the model, which setViewModel registers as field 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[21]
            , (CheckBox) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[15]
            , (TextView) bindings[20]
            , (AppBarLayout) bindings[9]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (Button) bindings[16]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[12]
            , (ProgressBar) bindings[22]
            , (TextInputLayout) bindings[11]
            , (Toolbar) bindings[10]
            , (TextView) bindings[19]
            );
        // These views, from slots 1 to 8, were found through binding tags. Clearing the tags after
        // capture leaves them free for other use.
        this.agreeCheckBox.setTag(null);
        this.oldPasswordEdit.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.submitButton = (Button) bindings[8];
        this.submitButton.setTag(null);
        this.nameEdit.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new ClickListener(this, 6);
        // Source ids are 1 qualification, 2 job function, 3 experience, 4 availability, 5
        // nationality and 6 submit. Each id must match its case in internalCallbackOnClick.
        availabilityClickListener = new ClickListener(this, 4);
        jobFunctionClickListener = new ClickListener(this, 2);
        nationalityClickListener = new ClickListener(this, 5);
        experienceClickListener = new ClickListener(this, 3);
        qualificationClickListener = new ClickListener(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the model, as local field 0, is observed. Other ids report no change.
                return onChangeViewModel((ProfileChoicesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProfileChoicesViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties notification and marks every model-driven view
            // dirty. A notification for one specific property returns false and triggers nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-refresh bit. It passes both the 0x5 and 0x4 tests in
                // executeBindings, so a full refresh rereads the model and also reattaches all
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Ids other than 1 and 2 return false, so the caller can tell this layout lacks that
        // variable.
        if (1 == variableId) {
            setViewModel((ProfileChoicesViewModel) variable);
        } else if (2 == variableId) {
            setEventHandler((ChangePasswordEventHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Listener methods
    @Override
    public final void internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        ChangePasswordEventHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        ProfileChoicesViewModel viewModel1 = null;



        // Each case reads the handler copied at entry, and a null handler makes the click do
        // nothing. Only submit passes the model too.
        switch(sourceId) {
            case 5: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onChangeNationality(callbackArg_0);
                }
                break;
            }
            case 6: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                // viewModel
                viewModel1 = viewModel;
                if (eventHandlerJavaLangObjectNull) {
                    // Passes the model as it stands at click time, which may be null, rather than
                    // the value read during the last executeBindings.
                    eventHandler.onSubmit((callbackArg_0), (viewModel1));
                }
                break;
            }
            case 1: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onChangeQualification(callbackArg_0);
                }
                break;
            }
            case 3: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onChangeExperience(callbackArg_0);
                }
                break;
            }
            case 2: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onChangeCurrentJobFunction(callbackArg_0);
                }
                break;
            }
            case 4: {
                // eventHandler != null
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.onChangeAvailability(callbackArg_0);
                }
                break;
            }
        }
    }
    // Setters
    @Override
    public void setViewModel(@Nullable ProfileChoicesViewModel ViewModel) {
        // Bit 0x1 makes the next executeBindings() reread every label and the published flag from the model. A
        // null model clears them.
        updateRegistration(0, ViewModel);
        // updateRegistration moves the observer from the old model to the new one, so the new
        // model's notifications arrive as local field 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind only schedules executeBindings. Several setter calls before the next frame
        // therefore merge into a single pass.
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable ChangePasswordEventHandler EventHandler) {
        // Bit 0x2 drives no view update in executeBindings() because the handler is read at click time.
        // Replacing it needs no refresh.
        this.eventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Scheduling still happens, but with only bit 0x2 set the pass updates no views.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen together under the lock. A change arriving during the pass
        // then sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQualificationLabel = null;
        java.lang.String viewModelCurrencyLabel = null;
        ProfileChoicesViewModel viewModel = this.viewModel;
        java.lang.String viewModelExperienceLabel = null;
        java.lang.String viewModelAvailabilityLabel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelPublished = false;
        java.lang.String viewModelSalaryExpectation = null;
        java.lang.String viewModelCurrentJobFunctionLabel = null;

        // 0x5 covers the model bit 0x1 and the full-refresh bit 0x4. For example, after
        // setEventHandler alone dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so nothing is read or set.
        if ((dirtyFlags & 0x5L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null model, the locals keep their defaults, null and false. The texts below
            // are then cleared and the checkbox is unchecked.
            if (viewModelJavaLangObjectNull) {
                viewModelQualificationLabel = viewModel.getQualificationLabel();
                viewModelCurrencyLabel = viewModel.getCurrencyLabel();
                viewModelExperienceLabel = viewModel.getExperienceLabel();
                viewModelAvailabilityLabel = viewModel.getAvailabilityLabel();
                viewModelSalaryExpectation = viewModel.getSalaryExpectation();
                viewModelCurrentJobFunctionLabel = viewModel.getCurrentJobFunctionLabel();
                viewModelPublished = viewModel.isPublished();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            {
                // Writing the model's value into the box can fire the inverse listener, which
                // sends the same value back through setPublished.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelPublished);
            }
            // Field names do not match content: this view shows the currency label. Go by the
            // getter each setText call uses, not by the view name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordEdit, viewModelCurrencyLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelAvailabilityLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelExperienceLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelCurrentJobFunctionLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelSalaryExpectation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelQualificationLabel);
        }
        // Listeners do not depend on the model. They are attached only on the full refresh, which
        // invalidateAll() sets in the constructor, and not on later model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            {
                // The plain checked-change listener is null. The inverse listener is passed as the
                // attribute-changed callback, which is what carries user toggles back to the
                // model.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, mInverseCheckedListener);
            }
            this.oldPasswordEdit.setOnClickListener(nationalityClickListener);
            this.newPasswordEdit.setOnClickListener(availabilityClickListener);
            this.confirmPasswordEdit.setOnClickListener(experienceClickListener);
            this.emailEdit.setOnClickListener(jobFunctionClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.nameEdit.setOnClickListener(qualificationClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
