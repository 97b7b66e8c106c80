/*
 * Concrete binding for the password-change dialog layout: a relative-layout root, a toolbar
 * include and eight views, with no variables. The public constructor maps the tree into a 10-slot
 * array. The private one casts slots 1 to 9 into the base's fields, registers the toolbar as a
 * child binding and calls invalidateAll. Bit 0 of dirtyFlags records toolbar change notices and
 * bit 1 records invalidateAll; executeBindings zeroes both and then flushes the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class ChangePasswordBinding extends EditAccountPasswordDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;

  static {
    // Ten slots: 0 is the root, 1 is the toolbar include, and 2 to 9 are the views keyed by id
    // below.
    INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    INCLUDES.setIncludes(0,
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.toolbar_layout});
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.textinput_old_password, 2);
    VIEWS_BY_ID.put(R.id.edittext_old_password, 3);
    VIEWS_BY_ID.put(R.id.text_input_new_password, 4);
    VIEWS_BY_ID.put(R.id.edittext_new_password, 5);
    VIEWS_BY_ID.put(R.id.textinput_confirm_password, 6);
    VIEWS_BY_ID.put(R.id.edittext_confirm_password, 7);
    VIEWS_BY_ID.put(R.id.button_save, 8);
    VIEWS_BY_ID.put(R.id.progress_bar_layout, 9);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;
  // bit 0: toolbar changed, bit 1: set by invalidateAll()
  private long dirtyFlags = -1L;

  public ChangePasswordBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES,
        VIEWS_BY_ID));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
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
      dirtyFlags = 0x2L;
    }
    // Cascades the full invalidation to the toolbar, which keeps flags of its own.
    toolbar.invalidateAll();
    // rebind if dirty
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings right after this layout's flags are cleared, so both are
    // settled in one pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Example: a notice with fieldId 0 turns flags 0x0 into 0x1 and returns true; fieldId 5 leaves
   * them unchanged and returns false.
   */
  private boolean onChangeToolbar(@NonNull ToolbarBinding toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private ChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (android.widget.FrameLayout) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (app.binding.ToolbarBinding) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(toolbar);
    setRootTag(root);
    invalidateAll();
  }
}
