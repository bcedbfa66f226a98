// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here
// serves.
package com.android.billingclient.api;

import java.util.List;

/** A subscription product: its offers, each with pricing phases. */
public final class ProductDetails {
    private final String productId;
    private final String name;
    private final String description;
    private final List<SubscriptionOfferDetails> offers;

    /**
     * Public here; the real ProductDetails has no public constructor and comes only from a product
     * details query.
     */
    public ProductDetails(String productId, String name, String description, List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.name = name;
        this.description = description;
        this.offers = offers;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        public SubscriptionOfferDetails(String offerToken, List<PricingPhase> phases) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(phases);
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    /**
     * Lacks the real phase's billing period, billing cycle count and recurrence mode.
     */
    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        public PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
