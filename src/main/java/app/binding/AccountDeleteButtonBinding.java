/*
 * Concrete binding for a linear root with one button that declares no variables and observes
 * nothing. The public constructor maps the view tree into a two-slot array, and the private one
 * casts slot 1 to the button for the base, tags the root and calls invalidateAll. After that,
 * binding is pure flag bookkeeping: invalidateAll sets bit 0 and requests a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class AccountDeleteButtonBinding extends AccountDeleteBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;

  static {
    INCLUDES = null;
    VIEWS_BY_ID = new SparseIntArray();
    // Slot 0 of the mapped array is the root, so the button lands in slot 1 and mapBindings below
    // needs 2 slots.
    VIEWS_BY_ID.put(R.id.account_delete_button, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // bit 0: set by invalidateAll()
  private long dirtyFlags = -1L;

  public AccountDeleteButtonBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES,
        VIEWS_BY_ID));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // rebind if dirty
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private AccountDeleteButtonBinding(@NonNull DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
