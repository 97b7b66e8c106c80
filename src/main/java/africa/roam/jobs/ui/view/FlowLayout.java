package africa.roam.jobs.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.StyleableIds;

/**
 * A layout that arranges its children in rows, starting a new row when the
 * width allocated to the FlowLayout is used up.
 */
public class FlowLayout extends ViewGroup {

  /**
   * Per-child layout parameters: spacing, row break and the measured position.
   */
  public static class FlowLayoutParams extends ViewGroup.LayoutParams {

    /**
     * The current horizontal position, measured out within the view
     */
    int positionX;
    /**
     * The current vertical position, measured out within the view
     */

    int positionY;

    /**
     * The required horizontal spacing
     * after the element
     */
    public int horizontalSpacing;

    /**
     * If true, a new row will be started after this element
     */
    public boolean forceNewLine;

    public FlowLayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);

      TypedArray a = c.obtainStyledAttributes(attrs, StyleableIds.FlowLayoutParams);

      try {
        // -1 means no per-child spacing; onMeasure then uses the layout's own horizontalSpacing.
        horizontalSpacing = a.getDimensionPixelSize(1, -1);
        forceNewLine = a.getBoolean(0, false);
      } finally {
        a.recycle();
      }
    }

    public FlowLayoutParams(int width, int height, int horizontalSpacing) {
      super(width, height);
      this.horizontalSpacing = horizontalSpacing;
    }

    /**
     * horizontalSpacing stays 0 here, not -1, so children built this way get zero spacing rather
     * than the layout's default.
     */
    public FlowLayoutParams(int width, int height) {
      super(width, height);
    }
  }

  private int horizontalSpacing;
  private int verticalSpacing;

  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    initAttributes(context, attrs);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.FlowLayout);
    try {
      horizontalSpacing = a.getDimensionPixelSize(0, 0);
      verticalSpacing = a.getDimensionPixelSize(3, 0);
    } finally {
      a.recycle();
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    final int count = getChildCount();
    for (int i = 0; i < count; ++i) {
      View child = getChildAt(i);
      // The cast holds because checkLayoutParams accepts only FlowLayoutParams.
      FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
      // Positions come from onMeasure; this only places each child there and does not read the
      // passed bounds.
      child.layout(params.positionX, params.positionY, params.positionX + child.getMeasuredWidth(),
        params.positionY + child.getMeasuredHeight());
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // maximum width that we can allow ourselves to be
    final int columnWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();

    // With an UNSPECIFIED width nothing wraps, and forceNewLine is ignored as well.
    final boolean limitWidth = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
    int hSpacing = 0;

    int measuredWidth = 0;
    int rowHeight = 0, xpos = getPaddingLeft(), ypos = getPaddingTop();

    boolean finishedWithNewRow = false;

    final int numChildren = getChildCount();
    for (int i = 0; i < numChildren; ++i) {
      View child = getChildAt(i);
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();

      // apply either a custom horizontal spacing if one is set or the default one
      hSpacing = horizontalSpacing;

      if (params.horizontalSpacing >= 0) hSpacing = params.horizontalSpacing;
      // Wraps when the previous child asked for a break or this child would pass the right edge.
      if (limitWidth && (finishedWithNewRow || xpos + child.getMeasuredWidth() > columnWidth)) {
        ypos += rowHeight + verticalSpacing;

        // update the measured width to account for the finished row
        measuredWidth = Math.max(measuredWidth, xpos - hSpacing);

        xpos = getPaddingLeft();
        rowHeight = 0;
      }

      // A row is as tall as its tallest child.
      rowHeight = Math.max(rowHeight, child.getMeasuredHeight());

      params.positionX = xpos;
      params.positionY = ypos;

      // Spacing is added after every child and subtracted back when widths are taken: widths 40
      // and 60 with spacing 8 from x 0 end at 116, giving a row width of 108.
      xpos += child.getMeasuredWidth() + hSpacing;
      // Applied when the next child is placed, so forceNewLine breaks after this child, not before
      // it.
      finishedWithNewRow = params.forceNewLine;
    }

    // the last row is never finished in the loop, so account for its width here
    measuredWidth = Math.max(measuredWidth, xpos - hSpacing);

    measuredWidth += getPaddingRight();
    // Top of the last row plus its tallest child plus bottom padding.
    int measuredHeight = ypos + rowHeight + getPaddingBottom();

    // resolveSize uses the exact size under EXACTLY and caps at the limit under AT_MOST.
    setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
  }

  @Override
  protected FlowLayoutParams generateDefaultLayoutParams() {
    return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  public FlowLayoutParams generateLayoutParams(AttributeSet attrs) {
    return new FlowLayoutParams(getContext(), attrs);
  }

  @Override
  protected FlowLayoutParams generateLayoutParams(LayoutParams p) {
    // Copies only width and height; per-child spacing and forceNewLine fall back to their
    // defaults.
    return new FlowLayoutParams(p.width, p.height);
  }

  @Override
  protected boolean checkLayoutParams(LayoutParams p) {
    return p instanceof FlowLayoutParams;
  }

  /**
   * @return the horizontalSpacing
   */
  public int getHorizontalSpacing() {
    return horizontalSpacing;
  }
}
