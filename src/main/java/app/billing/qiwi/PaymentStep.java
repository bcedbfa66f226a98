/*
 * Ordered payment stages; QiwiPayViewModel starts each session at INIT.
 */
package app.billing.qiwi;

public enum PaymentStep {
    INIT,
    PAYMENT,
    PAID
}
