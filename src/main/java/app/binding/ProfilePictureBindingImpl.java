/*
 * Resolves the profile-picture header layout into a seven-slot array and presents it through the
 * ProgressOverlayBinding base type. Slot 0 is the root linear layout, kept privately. The id table
 * places the picture at 1, the edit button container at 2, its image at 3, a progress bar at 4,
 * and the full-name and occupation texts at 5 and 6. One dirty bit drives rebinds, which only
 * clear it because no variables exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfilePictureBindingImpl extends ProgressOverlayBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.jobberman.R.id.profile_picture_layout_pic, 1);
        viewIds.put(com.jobberman.R.id.pl_profile_picture_layout_edit_button, 2);
        viewIds.put(com.jobberman.R.id.pl_profile_picture_layout_edit_image, 3);
        viewIds.put(com.jobberman.R.id.pl_profile_picture_layout_progress_bar, 4);
        viewIds.put(com.jobberman.R.id.profile_picture_layout_full_name, 5);
        viewIds.put(com.jobberman.R.id.profile_picture_layout_occupation, 6);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public ProfilePictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private ProfilePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the base constructor's order, not slot order. The edit container, edit
        // image, progress bar and the two texts come first, and the picture from slot 1 comes
        // last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the one bit this binding uses, then
                // asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    protected boolean onFieldChange(
        int localClassFieldId, Object localClassFieldObj, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
