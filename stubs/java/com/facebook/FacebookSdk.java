// Stand-in for the Facebook SDK's FacebookSdk (facebook-core): keeps the app id; initialising contacts no Facebook host.
package com.facebook;

public final class FacebookSdk {
    private static String applicationId;
    private static boolean initialized;

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setAutoInitEnabled(boolean flag) {
        if (flag) {
            initialized = true;
        }
    }
}
