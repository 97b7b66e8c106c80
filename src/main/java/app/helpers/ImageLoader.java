package app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.jobberman.R;

public class ImageLoader {
    /**
     * A non-null imageUrl takes precedence over imageUri.
     */
    public static void loadRoundedImage(
            final Context context, final ImageView imageView, String imageUrl, Uri imageUri) {

        o3.g_2.u(context)
                .q(imageUrl != null ? imageUrl : imageUri)
                .P()
                .A()
                .H(R.drawable.placeholder)
                .q(new o4.b_2(imageView) {
                    @Override
                    protected void l(Bitmap resource) {
                        e1.y_2 circularBitmapDrawable =
                                e1.z_2.a(context.getResources(), resource);
                        circularBitmapDrawable.e(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
