/*
 * Typed holder for a weight row, exposing a divider view and two text views, a label and a weight
 * value, handed in by a subclass; it has no inflate methods of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class WeightItemBinding extends androidx.databinding.ViewDataBinding {

    public final View divider;
    public final TextView labelText;
    public final TextView weightValueText;

    protected WeightItemBinding(
        Object bindingComponent, View root, int localFieldCount
    , View divider
    , TextView labelText
    , TextView weightValueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.labelText = labelText;
        this.weightValueText = weightValueText;
    }

}
