/*
 * Immutable record of one impression handed to AnalyticsTracker.logAdImpression; only unit name,
 * format, source and value differ between instances.
 */
package analytics;

/**
 * One paid ad impression, as IronSource reports it: revenue is in US dollars.
 */
public final class AdImpression {
    /**
     * Platform and currency are the same constants on every instance, and the constructor cannot
     * change them.
     */
    public final String platform = "ironSource";
    public final String currency = "USD";
    public final String unitName;
    public final String format;
    public final String source;
    public final double value;

    public AdImpression(String unitName, String format, String source, double value) {
        this.unitName = unitName;
        this.format = format;
        this.source = source;
        this.value = value;
    }
}
