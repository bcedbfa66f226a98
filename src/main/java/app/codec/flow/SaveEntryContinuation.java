package app.codec.flow;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Suspend block that stores the device id under the provider's deviceIdKey in the receiver.
 */
public final class SaveEntryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final DeviceIdProvider owner;
    public final String deviceId;

    public SaveEntryContinuation(DeviceIdProvider deviceIdProvider, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = deviceIdProvider;
        this.deviceId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh copy, and the receiver is stored in preferences for invokeSuspend
        // to read.
        SaveEntryContinuation copy = new SaveEntryContinuation(this.owner, this.deviceId, continuation);
        copy.preferences = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveEntryContinuation continuation = (SaveEntryContinuation) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The block never suspends, so invoke always returns Unit directly.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.owner.getDeviceIdKey(), this.deviceId);
        return Unit.INSTANCE;
    }
}
