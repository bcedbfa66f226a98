/*
 * Stages a plugin can belong to; BasePlugin uses Before, Enrichment and Destination.
 */
package app.analytics;

public enum PluginType {
    Before,

    Enrichment,

    Destination,

    Utility,

    Observe,
}
