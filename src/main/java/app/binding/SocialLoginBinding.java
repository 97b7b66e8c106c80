package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

/**
 * btnFacebookLogin is a plain view. btnGoogleLogin, btnLinkedinLogin and btnTwitterLogin are
 * separate SocialToggleBinding instances, so each switch is reached as, for example,
 * btnGoogleLogin.socialSwitch.
 */
public abstract class SocialLoginBinding extends ViewDataBinding {

    public final TextView socialLoginTitle;

    public final LoginButton btnFacebookLogin;

    public final SocialToggleBinding btnGoogleLogin;

    public final SocialToggleBinding btnLinkedinLogin;

    public final SocialToggleBinding btnTwitterLogin;

    protected SocialLoginBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final TextView socialLoginTitle,
            final LoginButton btnFacebookLogin, final SocialToggleBinding btnGoogleLogin,
            final SocialToggleBinding btnLinkedinLogin, final SocialToggleBinding btnTwitterLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialLoginTitle = socialLoginTitle;
        this.btnFacebookLogin = btnFacebookLogin;
        this.btnGoogleLogin = btnGoogleLogin;
        this.btnLinkedinLogin = btnLinkedinLogin;
        this.btnTwitterLogin = btnTwitterLogin;
    }
}
