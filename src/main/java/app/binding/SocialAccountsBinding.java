/*
 * Concrete binding for a linear-root layout holding three included social-account rows, a title
 * text and a login button, with no variables. The public constructor maps the tree into a six-slot
 * array. The private one casts the title, button and three row bindings into the base, registers
 * each row as a child, tags the root and calls invalidateAll. Each row is an observed local field
 * whose change notice sets one of bits 0 to 2. invalidateAll sets bit 3 and cascades to all rows,
 * and executeBindings clears the flags before flushing each row.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class SocialAccountsBinding extends SocialLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;

  static {
    // The three rows share one item layout and fill slots 1 to 3, after the root at slot 0; the
    // title and button follow at 4 and 5.
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    INCLUDES.setIncludes(0,
        new String[] {"account_social_account_item_layout",
          "account_social_account_item_layout", "account_social_account_item_layout"},
        new int[] {1, 2, 3},
        new int[] {R.layout.account_social_account_item_layout,
          R.layout.account_social_account_item_layout,
          R.layout.account_social_account_item_layout});
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.activity_account_email_title, 4);
    VIEWS_BY_ID.put(R.id.facebook_login_button, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // bits 0-2: included rows changed, bit 3: set by invalidateAll()
  private long dirtyFlags = -1L;

  public SocialAccountsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES,
        VIEWS_BY_ID));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (firstSocialRow.hasPendingBindings()) {
      return true;
    }
    if (secondSocialRow.hasPendingBindings()) {
      return true;
    }
    if (thirdSocialRow.hasPendingBindings()) {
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
      dirtyFlags = 0x8L;
    }
    firstSocialRow.invalidateAll();
    secondSocialRow.invalidateAll();
    thirdSocialRow.invalidateAll();
    // rebind if dirty
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: local id 1 with fieldId 0 ORs 0x2 into the flags and returns true; ids beyond 2
    // fall through to false.
    switch (localFieldId) {
      case 0:
        return onChangeFirstAccount((SocialToggleBinding) object, fieldId);
      case 1:
        return onChangeSecondAccount((SocialToggleBinding) object, fieldId);
      case 2:
        return onChangeThirdAccount((SocialToggleBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(firstSocialRow);
    ViewDataBinding.executeBindingsOn(secondSocialRow);
    ViewDataBinding.executeBindingsOn(thirdSocialRow);
  }

  private boolean onChangeFirstAccount(@NonNull SocialToggleBinding firstAccount, int fieldId) {
    // Field ids other than 0 are not handled and leave the flags as they are.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSecondAccount(@NonNull SocialToggleBinding secondAccount, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeThirdAccount(@NonNull SocialToggleBinding thirdAccount, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private SocialAccountsBinding(@NonNull DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the local field count, one per row, matching onFieldChange's cases.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[4]
        , (com.facebook.login.widget.LoginButton) bindings[5]
        , (app.binding.SocialToggleBinding) bindings[1]
        , (app.binding.SocialToggleBinding) bindings[2]
        , (app.binding.SocialToggleBinding) bindings[3]
        );
    setContainedBinding(firstSocialRow);
    setContainedBinding(secondSocialRow);
    setContainedBinding(thirdSocialRow);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
