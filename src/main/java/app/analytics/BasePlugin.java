/*
 * Base for destination plugins that hold an analytics client and pass events through a queue of
 * other plugins before tracking them. setAmplitude injects the client and getAmplitude reads it
 * back, failing when none was set. dispatch runs an event through the queue's Before and
 * Enrichment stages and hands what survives to the concrete plugin's track.
 */
package app.analytics;

import app.core.AnalyticsClient;
import app.events.BaseEvent;
import app.events.IdentifyEvent;
import plugins.amplitude.AmplitudeEventPlugin;

public abstract class BasePlugin implements Plugin {

    /**
     * Null until setAmplitude runs; getAmplitude refuses to return it while unset.
     */
    public AnalyticsClient amplitude;
    public final PluginType type;
    public final boolean enabled;
    public final ReadyCheckContinuationAlt queue;

    /**
     * Each instance is a Destination plugin, enabled, with its own new queue; all three fields are
     * final, so none can change later.
     */
    public BasePlugin() {
        type = PluginType.Destination;
        enabled = true;
        queue = new ReadyCheckContinuationAlt();
    }

    @Override
    public final BaseEvent process(BaseEvent event) {
        // Always returns null, and being final it cannot be overridden by subclasses.
        return null;
    }

    @Override
    public final void setAmplitude(AnalyticsClient amplitude) {
        ec.a_2.o(amplitude, "<set-?>");
        this.amplitude = amplitude;
    }

    public final AnalyticsClient getAmplitude() {
        AnalyticsClient amplitude = this.amplitude;
        // An unset client is an error: ec.a_2.N is called, and if it returns, throw null raises a
        // NullPointerException, so callers never get null.
        if (amplitude == null) {
            ec.a_2.N("amplitude");
            throw null;
        }
        return amplitude;
    }

    public final void dispatch(BaseEvent event) {
        if (!enabled) {
            return;
        }
        // Before plugins run first and Enrichment plugins then work on their output, so enrichment
        // sees what the Before stage produced.
        BaseEvent enrichedEvent = queue.applyPlugins(PluginType.Before, event);
        BaseEvent processedEvent = queue.applyPlugins(PluginType.Enrichment, enrichedEvent);
        // A null result from the Enrichment stage drops the event without tracking it.
        if (processedEvent == null) {
            return;
        }
        // The casts need the concrete class to be an AmplitudeEventPlugin, else
        // ClassCastException; casting to IdentifyEvent selects its own track overload at compile
        // time.
        if (processedEvent instanceof IdentifyEvent) {
            ((AmplitudeEventPlugin) this).track((IdentifyEvent) processedEvent);
        } else {
            ((AmplitudeEventPlugin) this).track(processedEvent);
        }
    }

    @Override
    public final PluginType getType() {
        return type;
    }
}
