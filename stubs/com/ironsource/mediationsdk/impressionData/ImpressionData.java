// Stand-in for the IronSource mediation SDK, an ad service that no registry here serves.
package com.ironsource.mediationsdk.impressionData;

/** One shown ad, as the SDK reports it for revenue tracking. */
public class ImpressionData {
    private final String instanceName;
    private final String adUnit;
    private final String adNetwork;
    private final Double revenue;

    public ImpressionData(String instanceName, String adUnit, String adNetwork, Double revenue) {
        this.instanceName = instanceName;
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.revenue = revenue;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public Double getRevenue() {
        return revenue;
    }
}
