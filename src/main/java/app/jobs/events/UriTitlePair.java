/*
 * Pairs a title string with an android.net.Uri; both are set in the constructor and returned by
 * their getters.
 */
package app.jobs.events;

import android.net.Uri;

public class UriTitlePair {

    private String title;
    private Uri uri;

    public UriTitlePair(String title , Uri uri){

        this.title = title;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

}
