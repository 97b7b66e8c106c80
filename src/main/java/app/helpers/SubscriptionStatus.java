/*
 * Maps numeric subscription codes 1 to 6 to states; fromCode returns the matching state, and any
 * other code, such as 0 or 7, yields EXPIRED.
 */
package app.helpers;

public enum SubscriptionStatus {
    PENDING(1), SUBSCRIBED(2), UNSUBSCRIBED(3), UNSUBSCRIBED_BOUNCED(4),
    UNSUBSCRIBED_BANNED(5), EXPIRED(6);

    private int code;

    SubscriptionStatus(int code) {
        this.code = code;
    }

    public static SubscriptionStatus fromCode(int code) {
        for (SubscriptionStatus status : SubscriptionStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }

        return SubscriptionStatus.EXPIRED;
    }
}
