/*
 * A view model that holds the Qiwi payment, storage, analytics and navigation collaborators passed
 * to its constructor, plus one flag that QiwiRecoverFragment uses to start its lookup only once.
 */
package app.qiwi.recover;

public final class QiwiRecoverViewModel extends app.viewmodel.operation.LongOperationViewModel {
    @org.jetbrains.annotations.NotNull()
    public final app.qiwi.payment.QiwiBillingClient api;
    @org.jetbrains.annotations.NotNull()
    public final app.qiwi.payment.SubscriptionStore prefs;
    @org.jetbrains.annotations.NotNull()
    public final app.qiwi.payment.QiwiPaymentRepository controller;
    @org.jetbrains.annotations.NotNull()
    public final analytics.AnalyticsTracker analytics;
    @org.jetbrains.annotations.NotNull()
    public final app.qiwi.payment.QiwiSubscriptionNavigator coordinator;
    /**
     * Starts true; the fragment sets it false just before launching the lookup, so later view
     * creations skip it.
     */
    public boolean needsLoad = true;
    
    public QiwiRecoverViewModel(@org.jetbrains.annotations.NotNull()
    app.qiwi.payment.QiwiBillingClient api, @org.jetbrains.annotations.NotNull()
    app.qiwi.payment.SubscriptionStore prefs, @org.jetbrains.annotations.NotNull()
    app.qiwi.payment.QiwiPaymentRepository controller, @org.jetbrains.annotations.NotNull()
    analytics.AnalyticsTracker analytics, @org.jetbrains.annotations.NotNull()
    app.qiwi.payment.QiwiSubscriptionNavigator coordinator) {
        super();
        this.api = api;
        this.prefs = prefs;
        this.controller = controller;
        this.analytics = analytics;
        this.coordinator = coordinator;
    }
}
