package app.graphics;

import android.graphics.Color;

/**
 * Helpers for blending colors and changing their alpha.
 */
public final class ColorUtils {
    private static final ThreadLocal<double[]> threadScratch = new ThreadLocal<>();

    /**
     * Composite two potentially translucent colors over each other and returns the result.
     */
    public static int compositeColors(int background, int foreground) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int a = compositeAlpha(bgAlpha, fgAlpha);

        int r = compositeComponent(Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha, a);
        int g = compositeComponent(Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha, a);
        int b = compositeComponent(Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha, a);

        return Color.argb(a, r, g, b);
    }

    private static int compositeAlpha(int alpha1, int alpha2) {
        // The result is 255 minus the product of the two transparencies, rescaled. For example,
        // 128 over 128 gives 255 - (127*127)/255 = 255 - 63 = 192. Integer division truncates.
        return 0xFF - (((0xFF - alpha2) * (0xFF - alpha1)) / 0xFF);
    }

    private static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
        // Both inputs fully transparent make a zero, so this returns 0 instead of dividing by
        // zero.
        if (a == 0) return 0;
        // Products stay under about 33 million, well inside int range.
        return ((0xFF * fgC * fgA) + (bgC * bgA * (0xFF - fgA))) / (a * 0xFF);
    }

    /**
     * Modify the alpha component of the given {@code color} to {@code alpha}
     *
     * @param alpha An alpha value in the range 0-255
     */
    public static int withAlpha(int color, int alpha) {
        // Outside 0-255 the shifted value would spill past the top byte.
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // The mask keeps RGB and replaces alpha. For example, 0x80FF0000 with alpha 0x40 gives
        // 0x40FF0000. Alpha 128 or more yields a negative int, which is a normal ARGB value.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
