// Stand-in for the Facebook SDK's AccessToken (facebook-core): the token the stand-in login hands out, held in memory.
package com.facebook;

public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;
    private final boolean expired;

    public AccessToken(String token, boolean expired) {
        this.token = token;
        this.expired = expired;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns the constructor flag, where the SDK checks the expiry date.
     */
    public boolean isExpired() {
        return expired;
    }
}
