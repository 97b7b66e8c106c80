/*
 * Connects ObservableListener instances to a host's shared Observable. attach returns the host
 * only when the context implements ObservingHost, and detach needs that returned host later.
 */
package app.helpers;

import android.content.Context;

import java.util.Observable;

public final class ObserverHelper {

    public static ObservingHost attachObserver(ObservingHost.ObservableListener observer, Context context) {
        if (context instanceof ObservingHost) {
            ObservingHost host = (ObservingHost) context;
            host.getObservable()
                .addObserver(observer);
            return host;
        }
        return null;
    }

    public static void detachObserver(ObservingHost.ObservableListener observer, ObservingHost host) {
        if (host != null) {
            host.getObservable()
                .deleteObserver(observer);
        }
    }

    /**
     * Ignores the observable and data and only calls onChanged.
     */
    public static void dispatchUpdate(ObservingHost.ObservableListener observer, Observable observable, Object data) {
        observer.onChanged();
    }

}
