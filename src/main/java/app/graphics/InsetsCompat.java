/*
 * Immutable left, top, right and bottom inset values, with conversions from Rect and platform
 * Insets and back to platform Insets. The constructor is private, so every value is built through
 * of. When all four sides are zero, of returns the shared EMPTY instance. union, fromRect and
 * fromInsets all go through of. Value equality compares all four sides.
 */
package app.graphics;

import android.graphics.Insets;
import android.graphics.Rect;

public final class InsetsCompat {
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    private InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Returns an InsetsCompat object with the maximum left, top, right, and bottom
     * values contained within both of the provided InsetsCompat objects.
     */
    public static InsetsCompat union(InsetsCompat a, InsetsCompat b) {
        // Takes the larger value on each side separately. For example, union of (4,0,0,8) and
        // (2,6,0,0) gives (4,6,0,8).
        return InsetsCompat.of(Math.max(a.left, b.left), Math.max(a.top, b.top),
                Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static InsetsCompat of(int left, int top, int right, int bottom) {
        // All-zero requests share EMPTY. Any other values get a new instance, so == finds equal
        // objects only for zero insets, and equals must be used otherwise.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsCompat(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InsetsCompat insets = (InsetsCompat) o;

        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        return top == insets.top;
    }

    @Override
    public int hashCode() {
        // Folds the four sides with multiplier 31, using the same fields as equals so equal insets
        // hash alike. For example, (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    /**
     * Copies the Rect's four edge coordinates directly as insets, with no width or height
     * computed. A Rect with left 10, top 20, right 30, bottom 40 yields exactly those four values.
     */
    public static InsetsCompat fromRect(Rect rect) {
        return InsetsCompat.of(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static InsetsCompat fromInsets(Insets insets) {
        return InsetsCompat.of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toPlatformInsets() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public String toString() {
        return "Insets{"
                + "left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + '}';
    }
}
