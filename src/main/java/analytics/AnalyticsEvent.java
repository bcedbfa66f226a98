/*
 * A closed set of named analytics events, each a shared constant whose text is the name trackers
 * receive. The private constructor means only the constants here and the nested UserSpec can make
 * instances, so every name except UserSpec's is fixed when the class loads. Events have no equals
 * override and compare by reference, which works for the constants because each exists once.
 */
package analytics;

/**
 * An event the app reports. The name is the constant's, with "__" read as " - " and "_" as a
 * space: Main__Start_clicked is "Main - Start clicked".
 */
public class AnalyticsEvent {
    /**
     * The text is a separate literal, not derived from the field name, so renaming a constant
     * changes nothing that is reported; keep the two in step by hand, following the naming rule
     * above.
     */
    public static final AnalyticsEvent Ad__Init_timeout = new AnalyticsEvent("Ad - Init timeout");
    public static final AnalyticsEvent Ad__Load_timeout = new AnalyticsEvent("Ad - Load timeout");
    public static final AnalyticsEvent Ad__Not_ready = new AnalyticsEvent("Ad - Not ready");
    public static final AnalyticsEvent Ad__Shown = new AnalyticsEvent("Ad - Shown");
    public static final AnalyticsEvent Billing__Disconnected = new AnalyticsEvent("Billing - Disconnected");
    public static final AnalyticsEvent Billing__Error = new AnalyticsEvent("Billing - Error");
    public static final AnalyticsEvent Billing__Not_available = new AnalyticsEvent("Billing - Not available");
    public static final AnalyticsEvent Billing__Pending = new AnalyticsEvent("Billing - Pending");
    public static final AnalyticsEvent Billing__Purchased = new AnalyticsEvent("Billing - Purchased");
    public static final AnalyticsEvent Billing__User_canceled = new AnalyticsEvent("Billing - User canceled");
    public static final AnalyticsEvent BrilaLioAgreement__Free = new AnalyticsEvent("BrilaLioAgreement - Free");
    public static final AnalyticsEvent BrilaLioAgreement__Pro = new AnalyticsEvent("BrilaLioAgreement - Pro");
    public static final AnalyticsEvent Main__App_deprecated = new AnalyticsEvent("Main - App deprecated");
    public static final AnalyticsEvent Main__Menu_clicked = new AnalyticsEvent("Main - Menu clicked");
    public static final AnalyticsEvent Main__Pro_clicked = new AnalyticsEvent("Main - Pro clicked");
    public static final AnalyticsEvent Main__Start_clicked = new AnalyticsEvent("Main - Start clicked");
    public static final AnalyticsEvent Main__Stop_clicked = new AnalyticsEvent("Main - Stop clicked");
    public static final AnalyticsEvent Menu__Privacy_clicked = new AnalyticsEvent("Menu - Privacy clicked");
    public static final AnalyticsEvent Menu__Rate_clicked = new AnalyticsEvent("Menu - Rate clicked");
    public static final AnalyticsEvent Notification__Action_pause = new AnalyticsEvent("Notification - Action pause");
    public static final AnalyticsEvent Notification__Action_resume = new AnalyticsEvent("Notification - Action resume");
    public static final AnalyticsEvent Notification__Action_stop = new AnalyticsEvent("Notification - Action stop");
    public static final AnalyticsEvent Qiwi__Init_failed = new AnalyticsEvent("Qiwi - Init failed");
    public static final AnalyticsEvent Qiwi__Handle_success_failed = new AnalyticsEvent("Qiwi - Handle success failed");
    public static final AnalyticsEvent Qiwi__Init_payment = new AnalyticsEvent("Qiwi - Init payment");
    public static final AnalyticsEvent Tunnels__Start_vpn = new AnalyticsEvent("Tunnels - Start vpn");
    public static final AnalyticsEvent Tunnels__Switched_server = new AnalyticsEvent("Tunnels - Switched server");

    /**
     * Set once in the constructor and read only through toString.
     */
    private final String name;

    private AnalyticsEvent(String name) {
        this.name = name;
    }

    /**
     * Gives the reported text, for example "Ad - Shown" for Ad__Shown; nothing else exposes the
     * name.
     */
    @Override
    public String toString() {
        return name;
    }

    /** The option a user picks in the free-session agreement: "User spec - FREE". */
    public static final class UserSpec extends AnalyticsEvent {
        /**
         * Java string concatenation turns the option into text with String.valueOf, so a null
         * option yields "User spec - null". Each call makes a new instance, and two with the same
         * option are still not equal.
         */
        public UserSpec(Object option) {
            super("User spec - " + option);
        }
    }
}
