/*
 * Holds the state of one payment session. It keeps the injected repository, billing client, store
 * and analytics, a random lowercase session id, and public mutable fields for amount, period, step
 * and a completed flag. QiwiPayBottomSheet sets amount and period and logs through analytics.
 */
package app.billing.qiwi;

import java.util.Locale;
import java.util.UUID;

import app.billing.SubscriptionPeriod;
import app.qiwi.payment.QiwiBillingClient;
import app.qiwi.payment.QiwiPaymentRepository;
import app.qiwi.payment.SubscriptionStore;
import app.viewmodel.operation.LongOperationViewModel;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsTracker;

public final class QiwiPayViewModel extends LongOperationViewModel {
    public final QiwiPaymentRepository controller;
    public final QiwiBillingClient api;
    public final SubscriptionStore prefs;
    public final AnalyticsTracker analytics;
    /**
     * Generated per view model instance, so each new payment session gets its own id.
     */
    public final String sessionId;
    public long amount;
    public PaymentStep step;
    public SubscriptionPeriod period;
    public boolean completed;

    public QiwiPayViewModel(QiwiPaymentRepository qiwiController, QiwiBillingClient qiwiApi, SubscriptionStore qiwiPrefs, AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(qiwiController, "qiwiController");
        Intrinsics.checkNotNullParameter(qiwiApi, "qiwiApi");
        Intrinsics.checkNotNullParameter(qiwiPrefs, "qiwiPrefs");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.controller = qiwiController;
        this.api = qiwiApi;
        this.prefs = qiwiPrefs;
        this.analytics = analytics;
        // The UUID text is lowercased with Locale.ROOT so the result is the same on every device
        // locale.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        String lowerCase = uuid.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        this.sessionId = lowerCase;
        // Step starts at INIT and period at MONTH. Amount stays 0 and completed false until the
        // fields are assigned.
        this.step = PaymentStep.INIT;
        this.period = SubscriptionPeriod.MONTH;
    }
}
