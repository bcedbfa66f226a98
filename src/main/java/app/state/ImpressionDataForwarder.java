/*
 * Receives each successful impression report from the IronSource SDK and passes it to the
 * adapter's analytics tracker as an AdImpression built from the instance name, ad unit, ad network
 * and revenue.
 */
package app.state;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import analytics.AdImpression;
import kotlin.jvm.internal.Intrinsics;

public final class ImpressionDataForwarder implements ImpressionDataListener {

    public final IronSourceAdapter manager;

    public ImpressionDataForwarder(IronSourceAdapter manager) {
        this.manager = manager;
    }
    @Override
    public final void onImpressionSuccess(ImpressionData data) {
        String instanceName = data.getInstanceName();
        // Each of these checks throws on a null field, so a report with a missing value ends the
        // callback before anything is logged.
        Intrinsics.checkNotNullExpressionValue(instanceName, "data.instanceName");
        String adUnit = data.getAdUnit();
        Intrinsics.checkNotNullExpressionValue(adUnit, "data.adUnit");
        String adNetwork = data.getAdNetwork();
        Intrinsics.checkNotNullExpressionValue(adNetwork, "data.adNetwork");
        Number revenue = data.getRevenue();
        Intrinsics.checkNotNullExpressionValue(revenue, "data.revenue");
        // Revenue arrives as a Number and is widened to double for AdImpression, for example an
        // Integer 2 becomes 2.0.
        double revenueValue = revenue.doubleValue();
        AdImpression impression = new AdImpression(instanceName, adUnit, adNetwork, revenueValue);
        manager.analytics.logAdImpression(impression);
    }
}
