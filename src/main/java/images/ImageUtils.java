/*
 * Image helpers. loadScaledBitmap reads a content Uri in two passes, first for bounds and then for
 * pixels, and encodeBitmap turns a bitmap into Base64 JPEG text.
 */
package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {

    /**
     * Reads the image at uri, scaled down to fit within maxWidth x maxHeight with its proportions
     * kept. Returns null when the content is not an image.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri uri, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads bounds only: it fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Non-positive bounds mean the first pass found no decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }

        // Decodes at the largest power-of-two reduction that still covers the wanted size.
        int sampleSize = 1;
        // For a 4000x3000 image fitted into 1000x1000: 2000x1500 still covers the target, but
        // 1000x750 does not, so the sample size stays at 2.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        // New options, so inJustDecodeBounds is off and this pass returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        // Opens a second stream, because the bounds pass has already read through the first.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }

        // Continuing the example, min(1000/2000, 1000/1500) is 0.5, which gives a 1000x750 result.
        // A scale of 1 or more returns the bitmap without enlarging it.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /**
     * The bitmap as a JPEG, Base64-encoded on one line.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
