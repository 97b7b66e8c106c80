package app.links;

import android.net.Uri;

import time.Clock;

import linkdata.DynamicLinkPayload;

/**
 * Data about a resolved deep link
 */
public class DynamicLinkData {

    private final DynamicLinkPayload data;

    /**
     * A null payload is allowed, and getUri then returns null. A zero timestamp is replaced with
     * the current clock time, which changes the payload that was passed in.
     */
    public DynamicLinkData(DynamicLinkPayload data) {
        if (data == null) {
            this.data = null;
        } else {
            if (data.getTimestamp() == 0) {
                data.setTimestamp(Clock.getInstance().currentTimeMillis());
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

        // Null when the payload carries no deep link.
        String link = data.getDeepLink();
        if (link != null) {
            return Uri.parse(link);
        }
        return null;
    }

}
