/*
 * Selects a provider in getProvider; CheckoutCoordinator maps every value other than QIWI to
 * Google.
 */
package billing

enum class PaymentMethod {
    GOOGLE,
    QIWI
}
