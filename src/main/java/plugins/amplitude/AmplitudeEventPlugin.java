/*
 * Sets up an Amplitude plugin that owns an event pipeline and an identify interceptor, and tracks
 * events on the IO dispatcher. setup must run before track. It attaches the plugin, starts the
 * pipeline's IO and default-dispatcher workers, builds the interceptor from the instance's
 * storage, logger and configuration, and queues an IdentifyPlugin. track accepts an event only if
 * it has a user id or a device id. Otherwise it logs a warning and does nothing more.
 */
package plugins.amplitude;

import app.amplitude.Amplitude;
import app.amplitude.IdentifyInterceptStorage;
import app.analytics.BasePlugin;
import app.analytics.EventPipeline;
import app.analytics.PipelineDefaultTask;
import app.analytics.PipelineIoTask;
import app.analytics.PluginQueue;
import app.consent.Launcher;
import app.events.BaseEvent;
import app.util.PluginUtils;
import kotlin.jvm.internal.Intrinsics;
import plugins.amplitude.intercept.IdentifyInterceptor;

public final class AmplitudeEventPlugin extends BasePlugin {

    public EventPipeline sessionStore;
    public IdentifyInterceptor identifyInterceptor;

    @Override
    public final void setup(Amplitude amplitude) {
        PluginUtils.attach(this, amplitude);
        PluginQueue queue = this.queue;
        queue.amplitude = amplitude;

        sessionStore = new EventPipeline(amplitude);
        EventPipeline sessionStore = this.sessionStore;
        // flushing is switched on before either worker is launched, so both workers see it set
        // from their start.
        sessionStore.flushing = true;
        Amplitude amplitude1 = sessionStore.amplitude;
        Launcher.launch(amplitude1.scope, amplitude1.ioDispatcher, new PipelineIoTask(sessionStore, null), 2);
        Launcher.launch(amplitude1.scope, amplitude1.defaultDispatcher, new PipelineDefaultTask(sessionStore, null), 2);

        IdentifyInterceptStorage identifyInterceptStorage =
                amplitude.identifyInterceptStorage;
        // setup requires identify intercept storage on the instance. Without it, throw null raises
        // a NullPointerException and nothing after this point runs.
        if (identifyInterceptStorage == null) {
            throw null;
        }
        this.identifyInterceptor = new IdentifyInterceptor(identifyInterceptStorage, amplitude, amplitude.logger, amplitude.configuration, this);

        IdentifyPlugin identifyPlugin = new IdentifyPlugin();
        track_init();
        // The IdentifyPlugin joins the same queue whose Amplitude was set above.
        queue.add(identifyPlugin);
    }

    public final void track(BaseEvent event) {
        // Events without both a user id and a device id are dropped.
        boolean isValidEvent = event.userId != null || event.deviceId != null;
        // For example, an event with a null userId and a set deviceId passes. Only an event with
        // both null is dropped.
        if (isValidEvent) {
            Amplitude amplitude = track_init();
            Amplitude amplitude1 = track_init();
            // TrackAction runs in the scope of the instance returned by track_init, on that
            // instance's IO dispatcher.
            Launcher.launch(amplitude.scope, amplitude1.ioDispatcher, new TrackAction(this, event, null), 2);
            return;
        }
        Amplitude amplitude = track_init();
        amplitude.logger.warn(Intrinsics.stringPlus(
                "Event is invalid for missing information like userId and deviceId. Dropping event: ", event.getEventType()));
    }
}
