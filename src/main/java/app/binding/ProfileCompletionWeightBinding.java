/*
 * Concrete binding for a linear-root layout holding a title and three text lines, with no
 * variables and nothing observed. The public constructor maps the tree into a five-slot array. The
 * private one casts slots 1 to 4 into the base's four text views, tags the root and calls
 * invalidateAll. Binding is only flag bookkeeping: invalidateAll sets bit 0 and requests a rebind,
 * and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jobberman.R;

public class ProfileCompletionWeightBinding extends PlItemAddEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;

  static {
    INCLUDES = null;
    // Slot 0 is the root, so the four ids take slots 1 to 4 and mapBindings needs 5.
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.title, 1);
    VIEWS_BY_ID.put(R.id.line_1, 2);
    VIEWS_BY_ID.put(R.id.line_2, 3);
    VIEWS_BY_ID.put(R.id.line_3, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // bit 0: set by invalidateAll()
  private long dirtyFlags = -1L;

  public ProfileCompletionWeightBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES,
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

  private ProfileCompletionWeightBinding(@NonNull DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0, so onFieldChange has nothing to observe and always returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
