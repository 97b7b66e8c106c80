/*
 * Loads an image from a URL or, when the URL is null, from a Uri, and shows it in an ImageView as
 * a circle.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.jobberman.R;

public class ImageLoader {
    public static void loadRoundedImage(
            final Context context, final ImageView imageView, String imageUrl, Uri imageUri) {

        // asBitmap makes Glide deliver a Bitmap to the target. It is centre-cropped, and the
        // placeholder drawable shows until loading finishes.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(imageUrl != null ? imageUrl : imageUri)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        androidx.core.graphics.drawable.RoundedBitmapDrawable circularBitmapDrawable =
                                androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
