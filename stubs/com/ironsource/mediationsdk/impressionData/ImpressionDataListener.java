// Stand-in for the IronSource mediation SDK, an ad service that no registry here serves.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
