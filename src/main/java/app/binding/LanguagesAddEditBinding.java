/*
 * Holds typed references to the language add/edit form views: drop-down inputs for language and
 * proficiency, a save button and a progress bar container. The inflate methods inflate
 * R.layout.fragment_languages_add_edit with no parent and return the concrete subclass, which
 * fills the final fields through the protected constructor.
 */
package app.binding;

import africa.roam.jobs.ui.view.DropDownInputText;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jobberman.R;

public abstract class LanguagesAddEditBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final DropDownInputText languageDropDown;
    @NonNull
    public final DropDownInputText proficiencyDropDown;
    @NonNull
    public final RelativeLayout progressBarLayout;

    /**
     * The two DropDownInputText parameters share a type, so swapping language and proficiency
     * would compile but bind the wrong field.
     */
    protected LanguagesAddEditBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, DropDownInputText languageDropDown, DropDownInputText proficiencyDropDown, RelativeLayout progressBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.languageDropDown = languageDropDown;
        this.proficiencyDropDown = proficiencyDropDown;
        this.progressBarLayout = progressBarLayout;
    }

    @NonNull
    public static LanguagesAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below with the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanguagesAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is not attached; the caller adds binding.getRoot() to a container.
        return ((LanguagesAddEditBinding)inflateInternal(inflater, R.layout.fragment_languages_add_edit, null, false, component));
    }
}
