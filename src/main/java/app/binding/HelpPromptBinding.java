/*
 * Holds the header, body and help button of a help prompt as final fields assigned once by the
 * subclass constructor. It declares no inflate methods, so instances come from its binding
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HelpPromptBinding extends ViewDataBinding {

    public final Button helpButton;

    public final TextView bodyText;

    public final TextView headerText;

    protected HelpPromptBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final Button helpButton, final TextView bodyText,
            final TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpButton = helpButton;
        this.bodyText = bodyText;
        this.headerText = headerText;
    }
}
