/*
 * A two-argument function whose behaviour is chosen by classId, while captured holds the target
 * object whose type depends on that id. Id 0 returns captured unchanged, and id 1 adds a header
 * pair to a CallRequestBuilder's header list. Ids 2 and 3 append a list of values, to a
 * RequestBuilder's headers or to a ValuesBuilder. Any other id is a fold step over context
 * elements, checked against a CheckedCollector's collected context. The caller must pair each id
 * with the matching captured type, or the casts throw ClassCastException.
 */
package app.flow;

import com.google.android.gms.internal.play_billing.z_2;

import collectors.CheckedCollector;

import context.ContextElement;
import context.ContextKey;

import core.Unit;

import functions.Function2;

import http.HeaderNames;
import http.RequestBuilder;

import java.util.List;

import jobs.ChildHandle;
import jobs.Job;
import jobs.JobSupportBase;

import jvm.Lambda;

import keys.ContextKeys;

import request.CallRequestBuilder;
import request.HeaderListBuilder;

import scopes.ScopeCoroutine;

import values.ValuesBuilder;

public final class ActionHandler extends Lambda implements Function2 {
    public final int classId;
    public final Object captured;

    public ActionHandler(Object captured, int classId) {
        super(2);
        this.classId = classId;
        this.captured = captured;
    }

    /**
     * Only id 2 goes to RequestBuilder headers; every other id, including 3 from invoke, treats
     * captured as a ValuesBuilder.
     */
    public final void appendValues(String name, List<String> values) {
        switch (this.classId) {
            case 2:
                ((RequestBuilder) this.captured).headers.appendAll(name, values);
                return;
            default:
                ((ValuesBuilder) this.captured).appendAll(name, values);
                return;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                return this.captured;
            case 1: {
                String key = (String) first;
                String value = (String) second;
                List unsafeHeaders = HeaderNames.unsafeHeaders;
                // Content-Length pairs are dropped and return Unit without touching the builder;
                // every other pair passes the z_2 calls and is then added.
                if (!"Content-Length".equals(key)) {
                    CallRequestBuilder requestBuilder = (CallRequestBuilder) this.captured;
                    // getClass on a null builder or header list throws NullPointerException here,
                    // before any header is added.
                    requestBuilder.getClass();
                    HeaderListBuilder headers = requestBuilder.headers;
                    headers.getClass();
                    z_2.t(key);
                    z_2.u(value, key);
                    headers.add(key, value);
                }
                return unit;
            }
            case 2:
                appendValues((String) first, (List) second);
                return unit;
            case 3:
                appendValues((String) first, (List) second);
                return unit;
            // Fold step: first is the running count and second is one element, compared with the
            // collector's element under the same key.
            default: {
                int intValue = ((Number) first).intValue();
                ContextElement element = (ContextElement) second;
                ContextKey key = element.getKey();
                ContextElement collected = ((CheckedCollector) this.captured).collectContext.get(key);
                if (key == ContextKeys.JOB) {
                    Job collectJob = (Job) collected;
                    Job emitter = (Job) element;
                    // Climb from the emitting job through scope coroutines towards the collector's job
                    while (true) {
                        if (emitter == null) {
                            emitter = null;
                            break;
                        }
                        if (emitter == collectJob || !(emitter instanceof ScopeCoroutine)) {
                            break;
                        }
                        JobSupportBase job = (JobSupportBase) emitter;
                        ChildHandle handle = (ChildHandle) JobSupportBase.parentHandle.get(job);
                        if (handle != null) {
                            emitter = handle.getParent();
                            continue;
                        }
                        // A scope coroutine with no parent handle ends the climb with null, which
                        // the check at the top of the loop then breaks on.
                        emitter = null;
                    }
                    // This throws unless the climb reached the collector's own job; two nulls also
                    // match.
                    if (emitter != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emitter + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // With a collector job present, a count of 2 becomes 3; with none, it stays 2.
                    return collectJob != null ? intValue + 1 : intValue;
                }
                // Any non-identical element sets the count to Integer.MIN_VALUE, and later
                // matching steps only add 1 to it, so it stays far below zero.
                if (element != collected) {
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue++;
                }
                return intValue;
            }
        }
    }
}
