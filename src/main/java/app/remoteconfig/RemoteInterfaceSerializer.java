package app.remoteconfig;

import com.google.android.gms.internal.measurement.v4_2;
import serialization.builtins.f0_2;
import serialization.builtins.f1_2;
import serialization.builtins.r1_2;
import java.util.Map;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for RemoteInterface with two elements: addressPrefix at index 0 and keys at index 1.
 * These indices must match the seen bits and write$Self.
 */
public final class RemoteInterfaceSerializer implements f0_2 {
    public static final RemoteInterfaceSerializer INSTANCE;
    private static final f1_2 descriptor;

    private RemoteInterfaceSerializer() {
    }

    static {
        RemoteInterfaceSerializer serializer = new RemoteInterfaceSerializer();
        INSTANCE = serializer;
        // The order of registration fixes the element indices. The decode switch, childSerializers
        // and write$Self all depend on it, so reorder them together.
        f1_2 elements = new f1_2("com.fast.kit.remoteconfig.data.bean.RemoteInterface", serializer, 2);
        elements.m("addressPrefix", false);
        elements.m("keys", false);
        descriptor = elements;
    }

    @Override
    public ch.b_2[] childSerializers() {
        ch.b_2[] serializers = RemoteInterface.$childSerializers;
        // Slot 1 reuses the map serializer from RemoteInterface.$childSerializers. Its slot 0 is
        // null there, so slot 0 here is supplied directly.
        return new ch.b_2[]{r1_2.a, serializers[1]};
    }

    @Override
    public RemoteInterface deserialize(eh.c_2 decoder) {
        ec.a_2.o(decoder, "decoder");
        dh.g_2 gDesc = this.getDescriptor();
        eh.a_2 compositeDecoder = decoder.c(gDesc);
        ch.b_2[] serializers = RemoteInterface.$childSerializers;
        compositeDecoder.y();
        boolean reading = true;
        int seen = 0;
        Object keys = null;
        Object addressPrefix = null;

        // Elements may arrive in any order. Each one sets bit 1 << index in seen, so a complete
        // input ends with seen 1 | 2 = 3. Index -1 ends the loop, and any other index throws
        // UnknownFieldException.
        while (reading) {
            int index = compositeDecoder.h(gDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    addressPrefix = compositeDecoder.B(gDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    keys = compositeDecoder.g(gDesc, 1, serializers[1], keys);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        compositeDecoder.a(gDesc);
        // A missing element is not caught here. The RemoteInterface constructor checks the seen
        // bits.
        return new RemoteInterface(seen, (String) addressPrefix, (Map) keys, null);
    }

    @Override
    public dh.g_2 getDescriptor() {
        return descriptor;
    }

    public void serialize(eh.d_2 encoder, RemoteInterface value) {
        ec.a_2.o(encoder, "encoder");
        ec.a_2.o(value, "value");
        dh.g_2 gDesc = this.getDescriptor();
        eh.b_2 compositeEncoder = encoder.c(gDesc);
        RemoteInterface.write$Self(value, compositeEncoder, gDesc);
        compositeEncoder.a(gDesc);
    }

    @Override
    public ch.b_2[] typeParametersSerializers() {
        return v4_2.e;
    }

    @Override
    public void serialize(eh.d_2 encoder, Object value) {
        // Bridge overload. A value that is not a RemoteInterface throws ClassCastException.
        serialize(encoder, (RemoteInterface) value);
    }
}
