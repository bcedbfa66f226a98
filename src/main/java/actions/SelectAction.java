/*
 * Carries the chosen plan from a row click to ViewModelCallback, which hands it to the
 * subscriptions view model's select.
 */
package actions;

import app.billing.Subscription;

/**
 * A click on a plan row of the subscriptions sheet: buy this plan.
 */
public final class SelectAction {
    public final Subscription subscription;

    public SelectAction(Subscription subscription) {
        this.subscription = subscription;
    }
}
