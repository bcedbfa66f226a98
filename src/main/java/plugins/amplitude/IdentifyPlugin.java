/*
 * Before-type plugin that copies identify data from events onto an event bridge shared per
 * instance name. setup must run first. Under a global lock it finds or creates the BridgeRegistry
 * for the configured instance name and keeps that registry's bridge. For each event with identify
 * data, process puts a BridgeEvent on the bridge's IDENTIFY channel queue, creating the queue on
 * first use. It always returns the event itself.
 */
package plugins.amplitude;

import app.amplitude.Amplitude;
import app.amplitude.android.AmplitudeConfig;
import app.analytics.Plugin;
import app.analytics.PluginType;
import app.bridge.BridgeEvent;
import app.bridge.BridgeRegistry;
import app.bridge.ChannelQueue;
import app.bridge.EventBridge;
import app.bridge.EventChannel;
import app.events.BaseEvent;
import app.util.PluginUtils;

import java.util.LinkedHashMap;

public final class IdentifyPlugin implements Plugin {

    public final PluginType type = PluginType.Before;
    public EventBridge eventBridge;

    @Override
    public final void setup(Amplitude amplitude) {
        PluginUtils.attach(this, amplitude);

        String instanceName = ((AmplitudeConfig) amplitude.configuration).instanceName;
        // One registry per instance name, created on first use.
        BridgeRegistry registry;
        // Lookup and insert happen under one lock, so two plugins with the same instance name get
        // the same registry.
        synchronized (BridgeRegistry.lock) {
            LinkedHashMap instances = BridgeRegistry.instances;
            Object existing = instances.get(instanceName);
            if (existing == null) {
                existing = new BridgeRegistry();
                instances.put(instanceName, existing);
            }
            registry = (BridgeRegistry) existing;
        }
        this.eventBridge = registry.eventBridge;
    }

    @Override
    public final BaseEvent process(BaseEvent event) {
        if (event.identify != null) {
            EventBridge bridge = this.eventBridge;
            // If process runs before setup, the bridge is null and identify events raise a
            // NullPointerException.
            if (bridge == null) {
                throw null;
            }
            EventChannel channel = EventChannel.IDENTIFY;
            BridgeEvent bridgeEvent = new BridgeEvent(event.getEventType(), event.userProperties, event.identify, event.groups, event.groupProperties);
            ChannelQueue channelQueue;
            // The bridge lock covers only finding or creating the channel queue. The offer takes
            // the queue's own lock, so adding to a queue does not hold the bridge lock.
            synchronized (bridge.lock) {
                LinkedHashMap channels = bridge.channels;
                Object existing = channels.get(channel);
                if (existing == null) {
                    existing = new ChannelQueue(channel);
                    channels.put(channel, existing);
                }
                channelQueue = (ChannelQueue) existing;
            }
            synchronized (channelQueue.lock) {
                channelQueue.queue.offer(bridgeEvent);
            }
        }
        // Events go on unchanged whether or not they carried identify data.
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
