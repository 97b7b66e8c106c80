/*
 * Holds a title text, a Facebook SDK LoginButton and three social toggle rows as final fields set
 * once by the subclass constructor. There are no inflate helpers here. Each row's icon, label and
 * switch live in that row's own binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

/**
 * facebookLoginButton is a plain view. firstSocialRow, secondSocialRow and thirdSocialRow are
 * separate SocialToggleBinding instances, so each switch is reached as, for example,
 * firstSocialRow.socialSwitch.
 */
public abstract class SocialLoginBinding extends ViewDataBinding {

    public final TextView socialLoginTitle;

    /**
     * Kept only as a view reference, so any login callback or permissions must be configured on it
     * by the code holding the binding.
     */
    public final LoginButton facebookLoginButton;

    public final SocialToggleBinding firstSocialRow;

    public final SocialToggleBinding secondSocialRow;

    public final SocialToggleBinding thirdSocialRow;

    protected SocialLoginBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final TextView socialLoginTitle,
            final LoginButton facebookLoginButton, final SocialToggleBinding firstSocialRow,
            final SocialToggleBinding secondSocialRow, final SocialToggleBinding thirdSocialRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialLoginTitle = socialLoginTitle;
        this.facebookLoginButton = facebookLoginButton;
        this.firstSocialRow = firstSocialRow;
        this.secondSocialRow = secondSocialRow;
        this.thirdSocialRow = thirdSocialRow;
    }
}
