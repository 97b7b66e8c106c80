/*
 * Contract for a host exposing an Observable that its listeners subscribe to.
 */
package app.helpers;

import java.util.Observable;
import java.util.Observer;

public interface ObservingHost {

    ObservableSubject getObservable();

    interface ObservableListener extends Observer {
        void onChanged();
    }

    class ObservableSubject extends Observable {

        public void notifyChanged() {
            // Without setChanged, notifyObservers notifies nobody.
            setChanged();
            notifyObservers();
        }
    }

}
