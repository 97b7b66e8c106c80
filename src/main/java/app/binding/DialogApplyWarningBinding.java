/*
 * Gives typed access to the dialog_apply_warning views: a back button, header, body and sub-body
 * texts, and the edit-profile and apply-anyway buttons. Unlike the row bindings, inflate takes no
 * parent. It always inflates with a null root and attachToRoot false, so the returned tree stands
 * alone until it is added somewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jobberman.R;

public abstract class DialogApplyWarningBinding extends ViewDataBinding {

    public final MaterialButton applyAnywayButton;

    public final ImageButton backButton;

    public final MaterialButton editProfileButton;

    public final TextView bodyText;

    public final TextView headerText;

    public final TextView subBodyText;

    protected DialogApplyWarningBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final MaterialButton applyAnywayButton, final ImageButton backButton,
            final MaterialButton editProfileButton, final TextView bodyText, final TextView headerText,
            final TextView subBodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyAnywayButton = applyAnywayButton;
        this.backButton = backButton;
        this.editProfileButton = editProfileButton;
        this.bodyText = bodyText;
        this.headerText = headerText;
        this.subBodyText = subBodyText;
    }

    /**
     * Supplies DataBindingUtil's default component; this is the overload to use unless a custom
     * component is needed.
     */
    public static DialogApplyWarningBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogApplyWarningBinding inflate(final LayoutInflater inflater,
            final Object bindingComponent) {
        // The null parent means no container layout params are applied to the root view while it
        // is inflated.
        return inflateInternal(inflater, R.layout.dialog_apply_warning, null, false, bindingComponent);
    }
}
