/*
 * Logs and triggers creation of eager instances from the Koin context. At debug level, a
 * TaggedLambda over that context is timed through Logger2.measure and the milliseconds are logged.
 * Otherwise the context's b object is called through o without timing.
 */
package di;

import com.google.android.gms.internal.measurement.c_2;

import io.ktor.utils.io.internal.q_2;

import app.core.TaggedLambda;

import logging.LogLevel;
import logging.MessageLogger;

import metrics.Logger2;

public final class KoinPreloader {
    public final q_2 context = new q_2();
    public final boolean enabled;

    public KoinPreloader() {
        enabled = true;
    }

    public final void createEagerInstances() {
        q_2 koinContext = context;
        MessageLogger logger = (MessageLogger) koinContext.c;
        logger.info("create eager instances ...");
        if (logger.isAt(LogLevel.DEBUG)) {
            double time = ((Number) Logger2.measure(new TaggedLambda(koinContext, 19)).second).doubleValue();
            logger.debug("eager instances created in " + time + " ms");
        } else {
            ((c_2) koinContext.b).o();
        }
    }
}
