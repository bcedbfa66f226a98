/*
 * Enrichment-type plugin that only attaches itself on setup and passes each event through
 * unchanged.
 */
package plugins.amplitude;

import app.amplitude.Amplitude;
import app.analytics.Plugin;
import app.analytics.PluginType;
import app.events.BaseEvent;
import app.util.PluginUtils;

public final class EnrichmentPlugin implements Plugin {

    public final PluginType type = PluginType.Enrichment;

    @Override
    public final void setup(Amplitude amplitude) {
        PluginUtils.attach(this, amplitude);
    }

    @Override
    public final BaseEvent process(BaseEvent event) {
        // The same event object is returned with nothing changed.
        return event;
    }

    @Override
    public final void setAmplitude(Amplitude amplitude) {
        // The instance is not kept here.
    }

    @Override
    public final PluginType getType() {
        return this.type;
    }
}
