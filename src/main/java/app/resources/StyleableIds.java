/*
 * Re-exports the generated R.styleable arrays under one class, so views reach them through
 * app.resources.
 */
package app.resources;

import com.jobberman.R;

/**
 * The attribute arrays that the custom views read with obtainStyledAttributes. The views read them by
 * index, so each array's attributes must sort into the order the view expects.
 */
public final class StyleableIds {
    /**
     * Each field refers to the same array object as R.styleable, so R.styleable's index constants
     * apply to it unchanged.
     */
    public static final int[] NoResultsView = R.styleable.NoResultsView;
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
    public static final int[] DropDownInputText = R.styleable.DropDownInputText;
    public static final int[] FlowLayout = R.styleable.FlowLayout;
    public static final int[] FlowLayoutParams = R.styleable.FlowLayoutParams;
}
