/*
 * Contract for a plugin: setup and setAmplitude take the client, process maps one event to
 * another, and getType names its stage.
 */
package app.analytics;

import app.core.AnalyticsClient;
import app.events.BaseEvent;

public interface Plugin {
    void setup(AnalyticsClient amplitude);

    BaseEvent process(BaseEvent event);

    PluginType getType();

    void setAmplitude(AnalyticsClient amplitude);
}
