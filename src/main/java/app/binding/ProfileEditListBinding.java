/*
 * Concrete binding for a constraint-layout root with three included item rows, one included
 * completion-weight footer and four views of its own, declaring no variables. The public
 * constructor maps the tree into a nine-slot array. The private one passes the buttons, texts and
 * the four nested bindings to the base, registers each nested binding as a child and calls
 * invalidateAll. Each nested binding is an observed local field whose change notice sets one of
 * bits 0 to 3. invalidateAll sets bit 4 and cascades to all four, and executeBindings clears the
 * flags and then flushes each child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class ProfileEditListBinding extends AddEditLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;

  static {
    // Slots 1 to 4 are the includes under the root at slot 0; three reuse the same item layout,
    // and the fourth is the footer.
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    INCLUDES.setIncludes(0,
        new String[] {"pl_item_add_edit_layout", "pl_item_add_edit_layout",
          "pl_item_add_edit_layout", "profile_completion_weight_layout"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.pl_item_add_edit_layout,
          R.layout.pl_item_add_edit_layout,
          R.layout.pl_item_add_edit_layout,
          R.layout.profile_completion_weight_layout});
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.pl_add_edit_layout_title, 5);
    VIEWS_BY_ID.put(R.id.edit_button, 6);
    VIEWS_BY_ID.put(R.id.add_button, 7);
    VIEWS_BY_ID.put(R.id.pl_add_edit_layout_hint, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // bits 0-3: included layouts changed, bit 4: set by invalidateAll()
  private long dirtyFlags = -1L;

  public ProfileEditListBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES,
        VIEWS_BY_ID));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Children are checked outside the lock, and the first one with pending work ends the scan
    // with true.
    if (firstRow.hasPendingBindings()) {
      return true;
    }
    if (thirdRow.hasPendingBindings()) {
      return true;
    }
    if (secondRow.hasPendingBindings()) {
      return true;
    }
    if (footerLayout.hasPendingBindings()) {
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
      dirtyFlags = 0x10L;
    }
    firstRow.invalidateAll();
    thirdRow.invalidateAll();
    secondRow.invalidateAll();
    footerLayout.invalidateAll();
    // rebind if dirty
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: a notice from local id 2 with fieldId 0 ORs in 0x4, so flags at 0x10 become 0x14.
    // Ids outside 0 to 3 return false and leave the flags unchanged.
    switch (localFieldId) {
      case 0:
        return onChangeFirstItem((PlItemAddEditBinding) object, fieldId);
      case 1:
        return onChangeWeightItem((WeightItemBinding) object, fieldId);
      case 2:
        return onChangeSecondItem((PlItemAddEditBinding) object, fieldId);
      case 3:
        return onChangeThirdItem((PlItemAddEditBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // Flags are cleared before the children run, so a change notice arriving meanwhile leaves a
    // fresh bit set rather than being wiped.
    ViewDataBinding.executeBindingsOn(firstRow);
    ViewDataBinding.executeBindingsOn(thirdRow);
    ViewDataBinding.executeBindingsOn(secondRow);
    ViewDataBinding.executeBindingsOn(footerLayout);
  }

  private boolean onChangeFirstItem(@NonNull PlItemAddEditBinding firstItem, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeWeightItem(@NonNull WeightItemBinding weightItem, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSecondItem(@NonNull PlItemAddEditBinding secondItem, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeThirdItem(@NonNull PlItemAddEditBinding thirdItem, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private ProfileEditListBinding(@NonNull DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the local field count, matching the four cases in onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (app.binding.PlItemAddEditBinding) bindings[1]
        , (app.binding.PlItemAddEditBinding) bindings[3]
        , (app.binding.PlItemAddEditBinding) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (app.binding.WeightItemBinding) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Each child is registered so its rebind requests are routed through this binding.
    setContainedBinding(firstRow);
    setContainedBinding(secondRow);
    setContainedBinding(thirdRow);
    setContainedBinding(footerLayout);
    setRootTag(root);
    invalidateAll();
  }
}
