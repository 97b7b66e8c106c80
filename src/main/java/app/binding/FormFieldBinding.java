/*
 * Holds typed references to the views of a form field layout: a label, the text content, clear and
 * drop-down buttons, a horizontal line, an error text and two ConstraintLayout barriers. The
 * protected constructor is the only place these final fields are set, and a subclass supplies the
 * views from the inflated tree in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final ImageButton dropdownButton;
    @NonNull
    public final View horizontalLine;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView errorText;

    /**
     * The two barriers come first among the view parameters even though their fields are declared
     * after the constructor. Java allows this, because a final field can be assigned here whatever
     * its declaration position.
     */
    protected FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier editTextBarrier, Barrier horizontalLineBarrier, ImageButton clearButton, ImageButton dropdownButton, View horizontalLine, TextView labelText, TextView textContent, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextBarrier = editTextBarrier;
        this.horizontalLineBarrier = horizontalLineBarrier;
        this.clearButton = clearButton;
        this.dropdownButton = dropdownButton;
        this.horizontalLine = horizontalLine;
        this.labelText = labelText;
        this.textContent = textContent;
        this.errorText = errorText;
    }
    @NonNull
    public final Barrier editTextBarrier;
    @NonNull
    public final Barrier horizontalLineBarrier;


}
