/*
 * Abstract binding for the career-summary layout. It holds the save button, the summary text field
 * and a relative layout. Its static inflate helpers build fragment_profile_career_summary through
 * ViewDataBinding.inflateInternal with no parent and no attaching, so the caller must add the
 * returned root to its own hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

public abstract class ProfileCareerSummaryBinding extends ViewDataBinding {
    // UI Components
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextInputEditText summaryEdit;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Each view arrives already found and cast, and the subclass chooses which slot becomes which
     * field.
     */
    protected ProfileCareerSummaryBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton saveButton, TextInputEditText summaryEdit, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.summaryEdit = summaryEdit;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ProfileCareerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form using the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProfileCareerSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast relies on the binding registered for this layout id being a subclass of this
        // type.
        return (ProfileCareerSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_career_summary, null, false, bindingComponent);
    }
}
