/*
 * Holds the views of the not-logged-in dashboard card: the card itself, a constraint layout, the
 * title and message texts, and the login and sign-up buttons. Unlike the other holders with
 * inflate methods, it declares none. Instances therefore come only through a subclass constructor
 * that passes the found views in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class DashboardNotLoggedInBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.button.MaterialButton loginButton;
    public final TextView titleText;
    public final TextView messageText;
    public final com.google.android.material.button.MaterialButton signUpButton;
    public final com.google.android.material.card.MaterialCardView notLoggedInCard;

    protected DashboardNotLoggedInBinding(
        Object bindingComponent, View root, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , com.google.android.material.button.MaterialButton loginButton
    , TextView titleText
    , TextView messageText
    , com.google.android.material.button.MaterialButton signUpButton
    , com.google.android.material.card.MaterialCardView notLoggedInCard
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.signUpButton = signUpButton;
        this.notLoggedInCard = notLoggedInCard;
    }

}
