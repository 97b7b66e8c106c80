/*
 * Holds typed references to the portfolio add/edit form views: title and link text fields, a save
 * button and a progress bar container. The inflate methods inflate
 * R.layout.fragment_portfolio_add_edit with no parent and return the concrete subclass, which
 * fills these final fields through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jobberman.R;

public abstract class PortfolioAddEditBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextInputEditText linkEditText;
    @NonNull
    public final TextInputEditText titleEditText;
    @NonNull
    public final RelativeLayout progressBarLayout;

    /**
     * The link comes before the title here. Both are TextInputEditText, so callers must pass them
     * by parameter position or the fields swap silently.
     */
    protected PortfolioAddEditBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, TextInputEditText linkEditText, TextInputEditText titleEditText, RelativeLayout progressBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.linkEditText = linkEditText;
        this.titleEditText = titleEditText;
        this.progressBarLayout = progressBarLayout;
    }

    @NonNull
    public static PortfolioAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent, which is null unless one was installed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PortfolioAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached; add getRoot() to a container to show it.
        return ((PortfolioAddEditBinding)inflateInternal(inflater, R.layout.fragment_portfolio_add_edit, null, false, component));
    }
}
