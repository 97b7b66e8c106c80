/*
 * Exposes twelve views of a personal details card: a title, an edit button, and five
 * label-and-value text pairs for first name, last name, date of birth, nationality and gender. All
 * fields are final and assigned once in the constructor. The binding declares no variables, so any
 * text these views show beyond the layout's own must be set on the fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PersonalDetailsBinding extends ViewDataBinding {

    public final TextView dateOfBirth;

    public final Button edit;

    public final TextView firstName;

    public final TextView gender;

    public final TextView labelDateOfBirth;

    public final TextView labelFirstName;

    public final TextView labelGender;

    public final TextView labelLastName;

    public final TextView labelNationality;

    public final TextView lastName;

    public final TextView nationality;

    public final TextView title;

    /**
     * Parameters follow alphabetical field order, not screen order. A subclass must pass views in
     * exactly this order, because the eleven TextView parameters would compile in any arrangement.
     */
    protected PersonalDetailsBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final TextView dateOfBirth, final Button edit,
            final TextView firstName, final TextView gender, final TextView labelDateOfBirth,
            final TextView labelFirstName, final TextView labelGender, final TextView labelLastName,
            final TextView labelNationality, final TextView lastName, final TextView nationality,
            final TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateOfBirth = dateOfBirth;
        this.edit = edit;
        this.firstName = firstName;
        this.gender = gender;
        this.labelDateOfBirth = labelDateOfBirth;
        this.labelFirstName = labelFirstName;
        this.labelGender = labelGender;
        this.labelLastName = labelLastName;
        this.labelNationality = labelNationality;
        this.lastName = lastName;
        this.nationality = nationality;
        this.title = title;
    }
}
