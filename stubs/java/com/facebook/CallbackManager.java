// Stand-in for the Facebook SDK's CallbackManager (facebook-core): the stand-in login answers at once, so no activity result is left for it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            // Never handles a result, unlike the SDK's.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
