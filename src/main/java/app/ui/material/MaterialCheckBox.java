/*
 * A checkbox that can tint its button with colours taken from the theme. The constructor reads the
 * theme-overlaid attributes: an explicit buttonTint is applied at once, while the
 * useMaterialThemeColors flag is only stored. onAttachedToWindow then applies the cached theme
 * tint list, but only if no tint is set yet.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.R;

public class MaterialCheckBox extends AppCompatCheckBox {

    private static final int defaultStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    /**
     * The order of the rows matters. Index 0 is enabled and checked, 1 is enabled and unchecked, 2
     * is disabled and checked, 3 is disabled and unchecked. Each row matches the same index in the
     * colours array built below.
     */
    private static final int[][] enabledStateList = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    private ColorStateList tintList;

    private boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and then kept, so later theme colour changes don't reach an
        // existing view.
        if (tintList == null) {
            int[][] states = enabledStateList;

            int[] colors = new int[states.length];
            int colorControlNormal = MaterialColors.getColor(this, R.attr.colorControlNormal);
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

            // Checked state
            colors[0] = MaterialColors.layer(colorControlNormal, colorControlActivated, 1f);
            // When enabled and unchecked, the colour is onSurface at 54% alpha layered over
            // colorControlNormal.
            colors[1] = MaterialColors.layer(colorControlNormal, colorOnSurface, 0.54f);
            // Both disabled states use onSurface at 38% over colorControlActivated, so checked and
            // unchecked look the same while disabled.
            colors[2] = MaterialColors.layer(colorControlActivated, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorControlActivated, colorOnSurface, 0.38f);

            tintList = new ColorStateList(states, colors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check lets a tint set through buttonTint or setButtonTintList win over the
        // theme colours.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Whether or not to apply the tint list for theme colors.
     *
     * @param useMaterialThemeColors If true, the tint list will be applied.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing false removes any button tint, including one that came from the buttonTint
            // attribute.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // The overlay-wrapped context goes to super, so getContext() below resolves attributes
        // against the overlay theme.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defaultStyleRes), attrs, defStyleAttr);

        Context context2 = getContext();

        TypedArray a = ThemeEnforcement.obtainStyledAttributes(
                context2, attrs, R.styleable.MaterialCheckBox, defStyleAttr, defaultStyleRes);

        int buttonTintId = R.styleable.MaterialCheckBox_buttonTint;
        if (a.hasValue(buttonTintId)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, a, buttonTintId));
        }
        // The flag is only stored here. The tint is applied later, in onAttachedToWindow.
        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

        a.recycle();
    }
}
