// Stand-in for the IronSource mediation SDK, an ad service that no registry here serves.
package com.ironsource.mediationsdk.model;

/** Where a rewarded ad was shown, and its reward. */
public class Placement {
    /**
     * Unlike the SDK's Placement, this one carries no reward name or amount.
     */
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    public String getPlacementName() {
        return placementName;
    }
}
