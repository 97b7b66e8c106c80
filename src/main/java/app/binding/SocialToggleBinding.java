/*
 * Holds one social row's icon, label and SwitchCompat as final fields set once by the subclass
 * constructor. SocialLoginBinding holds three of these, so each row's switch belongs to its own
 * instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SocialToggleBinding extends ViewDataBinding {

    public final ImageView socialIcon;

    public final SwitchCompat socialSwitch;

    public final TextView socialText;

    protected SocialToggleBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageView socialIcon,
            final SwitchCompat socialSwitch, final TextView socialText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialIcon = socialIcon;
        this.socialSwitch = socialSwitch;
        this.socialText = socialText;
    }
}
