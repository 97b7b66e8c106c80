/*
 * Wraps the internal deep link data object, stamping the current clock time into it when its
 * timestamp is zero, and exposes its deep link as a Uri or null.
 */
package app.links;

import android.net.Uri;

import com.google.android.gms.common.util.DefaultClock;

/**
 * Data about a resolved deep link
 */
public class DynamicLinkData {

    private final com.google.firebase.dynamiclinks.internal.DynamicLinkData data;

    public DynamicLinkData(com.google.firebase.dynamiclinks.internal.DynamicLinkData data) {
        if (data == null) {
            this.data = null;
        } else {
            // A zero timestamp is replaced on the passed-in object itself, so the caller's
            // instance is changed too.
            if (data.getTimestamp() == 0) {
                data.setTimestamp(DefaultClock.getInstance().currentTimeMillis());
            }
            this.data = data;
        }
    }

    /**
     * Get link for processing
     * 
     * @return link deep link uri
     */
    public Uri getUri() {

        if (data == null) {
            return null;
        }

        String link = data.getDeepLink();
        if (link != null) {
            return Uri.parse(link);
        }
        return null;
    }

}
