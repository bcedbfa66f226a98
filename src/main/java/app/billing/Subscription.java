/*
 * A plan exposes only its id and the currency of its price.
 */
package app.billing;

/**
 * A plan that the subscriptions list shows and a provider sells.
 */
public interface Subscription {
    String getId();

    String getCurrency();
}
