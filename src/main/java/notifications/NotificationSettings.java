package notifications;

/**
 * A type the object graph declares for the VPN service (ComponentResolver kind 10); no member of
 * it is used.
 */
public final class NotificationSettings {
}
