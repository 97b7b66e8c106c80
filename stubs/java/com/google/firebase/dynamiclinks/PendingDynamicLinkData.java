// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData: the deep link a resolved dynamic link carries.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private Uri link;

    public Uri getLink() {
        // Always null here; the library's holds the link.
        return link;
    }
}
