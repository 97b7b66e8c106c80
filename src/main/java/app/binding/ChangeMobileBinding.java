/*
 * Concrete binding for a relative-layout root holding a toolbar include plus sixteen mobile-change
 * views, with no variables of its own. The public constructor maps the tree into an 18-slot array.
 * The private one casts each slot to its view type for the base, registers the toolbar as a child
 * binding and calls invalidateAll. The only observed field is that toolbar, at local id 0: its
 * change notices set bit 0, while invalidateAll sets bit 1 and cascades to the toolbar.
 * executeBindings clears the flags before running the toolbar's pending bindings.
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

public class ChangeMobileBinding extends EditAccountMobileDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;

  static {
    // The toolbar include sits under slot 0 (the root) and fills slot 1, which is why the id table
    // below starts at 2.
    INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    INCLUDES.setIncludes(0,
        new String[] {"toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.toolbar_layout});
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.label_current_mobile, 2);
    VIEWS_BY_ID.put(R.id.current_mobile, 3);
    VIEWS_BY_ID.put(R.id.text_input_verification_code, 4);
    VIEWS_BY_ID.put(R.id.edit_text_verification_code, 5);
    VIEWS_BY_ID.put(R.id.button_verify_number, 6);
    VIEWS_BY_ID.put(R.id.barrier_verify_number_form, 7);
    VIEWS_BY_ID.put(R.id.button_resend_code, 8);
    VIEWS_BY_ID.put(R.id.verification_layout_bottom_border, 9);
    VIEWS_BY_ID.put(R.id.spinner_mobile_code, 10);
    VIEWS_BY_ID.put(R.id.button_drop_down_spinner_mobile_code, 11);
    VIEWS_BY_ID.put(R.id.new_mobile, 12);
    VIEWS_BY_ID.put(R.id.new_mobile_bottom_border, 13);
    VIEWS_BY_ID.put(R.id.new_mobile_error_feedback, 14);
    VIEWS_BY_ID.put(R.id.save, 15);
    VIEWS_BY_ID.put(R.id.verification_layout, 16);
    VIEWS_BY_ID.put(R.id.progress_bar_layout, 17);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;
  // bit 0: toolbar changed, bit 1: set by invalidateAll()
  private long dirtyFlags = -1L;

  public ChangeMobileBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES,
        VIEWS_BY_ID));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the lock is released, so a toolbar with pending work makes this binding
    // pending even when its own flags are 0.
    if (toolbarLayout.hasPendingBindings()) {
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
    toolbarLayout.invalidateAll();
    // rebind if dirty
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbarLayout);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(@NonNull ToolbarBinding toolbarLayout, int fieldId) {
    // Only field id 0 sets bit 0 and returns true; any other id is ignored and reported as not
    // handled.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private ChangeMobileBinding(@NonNull DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count: one observed slot, the toolbar at local id 0, as read by
    // onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (android.widget.ImageButton) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.FrameLayout) bindings[17]
        , (com.google.android.material.button.MaterialButton) bindings[15]
        , (android.widget.Spinner) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (app.binding.ToolbarBinding) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[16]
        , (android.view.View) bindings[9]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the toolbar as a child so its rebind requests are routed through this binding.
    setContainedBinding(toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }
}
