/*
 * A coroutine body, run with a CoroutineScope receiver, that parses each remote config's text as a
 * WireGuard config and builds the tunnel list. A config that fails is reported through the
 * reporter's analytics and left out, so one bad entry does not stop the rest. The result is an
 * ArrayList of VpnTunnel.
 */
package app.tunnel;

import kotlin.ResultKt;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import fenlevex.VpnTunnel;
import app.remoteconfig.RemoteTunnelConfig;
import com.wireguard.config.Config;

/**
 * Coroutine body that turns remote configs into VpnTunnel objects and skips any that fail.
 */
public final class TunnelListBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A raw list whose elements must each be a RemoteTunnelConfig, since the cast in the loop
     * happens outside the try and would end the whole run.
     */
    public final List configs;
    public final AnalyticsReporter reporter;

    public TunnelListBuilder(List list, AnalyticsReporter analyticsReporter, Continuation continuation) {
        super(2, continuation);
        this.configs = list;
        this.reporter = analyticsReporter;
    }

    /**
     * Each run gets a fresh instance that shares configs and reporter and has a new continuation;
     * the value argument is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TunnelListBuilder(this.configs, this.reporter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast and then ignored; the body starts with Unit as its result.
        return ((TunnelListBuilder) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, before any config is read.
        ResultKt.throwOnFailure(result);
        Iterable<RemoteTunnelConfig> iterable = (Iterable<RemoteTunnelConfig>) this.configs;
        ArrayList list = new ArrayList<>();
        for (RemoteTunnelConfig remoteTunnelConfig : iterable) {
            VpnTunnel vpnTunnel = null;
            try {
                // The config text is parsed from its UTF-8 bytes.
                byte[] bytes = remoteTunnelConfig.getConfig().getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                Config config;
                // The stream is closed on both paths. If closing fails after a parse error,
                // closeFinally adds that failure to the parse error as suppressed.
                try {
                    config = Config.parse(stream);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(stream, th);
                    throw th;
                }
                CloseableKt.closeFinally(stream, null);
                vpnTunnel = new VpnTunnel(remoteTunnelConfig.getId(), remoteTunnelConfig.getDisplayName(), remoteTunnelConfig.getCountryCode(), config, remoteTunnelConfig.isFree(), remoteTunnelConfig.isNew(), remoteTunnelConfig.isDefault(), remoteTunnelConfig.getInterface());
            } catch (Exception e) {
                // Only Exception is caught, so an Error from parsing still ends the run. A caught
                // failure is logged first as a screen line and then as the exception itself.
                AnalyticsReporter analyticsReporter = this.reporter;
                analyticsReporter.analytics.logScreen("Cannot create tunnel instance");
                analyticsReporter.analytics.logException(e);
            }
            if (vpnTunnel != null) {
                list.add(vpnTunnel);
            }
        }
        // The list keeps input order. It may be shorter than the input, or empty if every entry
        // fails.
        return list;
    }
}
