// Stand-in for the Facebook SDK's LoginButton (facebook-login): a plain Button whose click logs in through the stand-in LoginManager.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            if (callback != null) {
                LoginManager.getInstance().logIn(callback);
            }
        });
    }

    /**
     * Permissions are ignored.
     */
    public void setPermissions(String... permissions) {
    }

    public void setLoginText(String loginText) {
        setText(loginText);
    }

    /**
     * Keeps only the callback; the SDK's button routes results through the given manager.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
