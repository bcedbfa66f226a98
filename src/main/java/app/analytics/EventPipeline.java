/*
 * Sets up the state a client needs to move events: counters, flags, two channels and a
 * ResponseHandler built from the client's storage, configuration, scope and dispatcher. Session id
 * and index are primitive copies taken once from the configuration, so later changes there are not
 * seen here. A shutdown hook holding this pipeline is registered before the constructor ends.
 */
package app.analytics;

import app.core.AnalyticsClient;
import app.core.Configuration;
import app.core.Storage;
import app.handler.ResponseHandler;
import app.platform.PlatformConfiguration;
import app.platform.TaskThread;
import app.shim.TaggedDispatcher;
import app.storage.EventStorage;
import java.util.concurrent.atomic.AtomicInteger;
import rg.v_2;
import rg.y_2;

public final class EventPipeline {
    public final AnalyticsClient amplitude;
    public final ResponseHandler pipeline;
    public final TaggedDispatcher storage;

    public final tg.c_2 flushChannel;

    public final tg.c_2 eventChannel;

    public int sessionIndex;

    public long sessionId;

    public final AtomicInteger pendingCount;
    public final AtomicInteger activeCount;

    public boolean flushing;
    public boolean closed;
    public boolean paused;

    public EventPipeline(AnalyticsClient amplitude) {

        ec.a_2.o(amplitude, "amplitude");
        this.amplitude = amplitude;

        this.pendingCount = new AtomicInteger(0);
        Configuration configuration = amplitude.configuration;
        this.storage = new TaggedDispatcher(configuration);
        // The configuration must be a PlatformConfiguration, or this cast throws
        // ClassCastException before the session fields are set.
        PlatformConfiguration platformConfiguration = (PlatformConfiguration) configuration;
        this.sessionId = platformConfiguration.sessionId;
        this.sessionIndex = platformConfiguration.sessionIndex;
        this.activeCount = new AtomicInteger(1);
        this.flushing = false;
        this.closed = false;
        this.eventChannel = jc.d_2.d(Integer.MAX_VALUE, null, 6);
        this.flushChannel = jc.d_2.d(Integer.MAX_VALUE, null, 6);

        // Registered while the constructor is still running, so the hook gets this pipeline before
        // the pipeline field is assigned.
        Runtime.getRuntime().addShutdownHook(new TaskThread(this, 1));

        // getConfiguration returns the client's storage, which must be an EventStorage; its logger
        // is also passed to the handler.
        EventStorage eventStorage = (EventStorage) getConfiguration();
        y_2 scope = amplitude.scope;
        ec.a_2.o(scope, "scope");
        v_2 dispatcher = amplitude.dispatcher;
        ec.a_2.o(dispatcher, "dispatcher");

        // Built last because it needs the storage, scope and dispatcher resolved above plus a
        // reference to this pipeline.
        this.pipeline = new ResponseHandler(
                eventStorage,
                this,
                configuration,
                scope,
                dispatcher,
                eventStorage.logger
        );
    }

    /**
     * Reads the client's storage on every call instead of caching it.
     */
    public final Storage getConfiguration() {
        return amplitude.getStorage();
    }
}
