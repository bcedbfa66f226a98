/*
 * Three subscription states, declared in ordinal order REGULAR, PAUSED, EXPIRED.
 */
package fenlevex;

public enum SubscriptionStatus {
    REGULAR,
    PAUSED,
    EXPIRED;

    SubscriptionStatus() {
    }
}
