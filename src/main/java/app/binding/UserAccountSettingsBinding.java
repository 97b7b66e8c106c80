/*
 * Declares the abstract binding type for the account-settings layout. Its public final fields
 * expose the included section bindings and the content container, and they are set once by the
 * constructor that the generated subclass calls. Static inflate methods create the binding for the
 * caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public abstract class UserAccountSettingsBinding extends ViewDataBinding {

    @NonNull
    public final AccountDeleteBaseBinding deleteAccountLayout;
    @NonNull
    public final DialogButtonsBinding firstSummaryLayout;
    @NonNull
    public final DialogButtonsBinding secondSummaryLayout;
    @NonNull
    public final DialogButtonsBinding thirdSummaryLayout;
    @NonNull
    public final PersonalDetailsBinding personalDetailsLayout;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Receives views and include bindings already mapped and cast by the subclass.
     * _localFieldCount is the number of observed local fields.
     */
    protected UserAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AccountDeleteBaseBinding deleteAccountLayout, DialogButtonsBinding firstSummaryLayout
        , DialogButtonsBinding secondSummaryLayout, DialogButtonsBinding thirdSummaryLayout
        , PersonalDetailsBinding personalDetailsLayout, LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteAccountLayout = deleteAccountLayout;
        this.firstSummaryLayout = firstSummaryLayout;
        this.secondSummaryLayout = secondSummaryLayout;
        this.thirdSummaryLayout = thirdSummaryLayout;
        this.personalDetailsLayout = personalDetailsLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static UserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
        // itself. The cast assumes the layout resolves to a subclass of this type.
        return ((UserAccountSettingsBinding) inflateInternal(inflater,
                R.layout.activity_user_account_settings, null, false, bindingComponent));
    }
}
