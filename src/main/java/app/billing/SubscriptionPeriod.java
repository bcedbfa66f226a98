/*
 * Lists three subscription lengths, each with a fixed text returned by getComment;
 * QiwiSubscription builds ids from constant names, so renaming one changes those ids.
 */
package app.billing;

public enum SubscriptionPeriod {
    DAY("\u0422\u0435\u0441\u0442-\u0434\u0440\u0430\u0439\u0432 \u043d\u0430 1 \u0434\u0435\u043d\u044c"),
    MONTH("\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u043d\u0430 \u043c\u0435\u0441\u044f\u0446"),
    YEAR("\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u043d\u0430 \u0433\u043e\u0434");

    private final String comment;

    private SubscriptionPeriod(String comment) {
        this.comment = comment;
    }

    public final String getComment() {
        return this.comment;
    }
}
