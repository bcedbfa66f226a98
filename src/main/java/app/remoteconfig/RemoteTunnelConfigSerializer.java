package app.remoteconfig;

import com.google.android.gms.internal.measurement.v4_2;
import serialization.builtins.f0_2;
import serialization.builtins.f1_2;
import serialization.builtins.m0_2;
import serialization.builtins.r1_2;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for RemoteTunnelConfig with nine elements. Indices 0 to 5 are required (bits 1 to 32,
 * mask 63). isNew, isDefault and interface (bits 64, 128, 256) may be absent.
 */
public final class RemoteTunnelConfigSerializer implements f0_2 {
    public static final RemoteTunnelConfigSerializer INSTANCE;
    private static final f1_2 descriptor;

    private RemoteTunnelConfigSerializer() {
    }

    static {
        RemoteTunnelConfigSerializer serializer = new RemoteTunnelConfigSerializer();
        INSTANCE = serializer;
        // Registration order fixes the indices used by the decode switch, childSerializers and
        // write$Self. Reorder all of them together.
        f1_2 elements = new f1_2("com.fast.kit.remoteconfig.data.bean.RemoteTunnelConfig", serializer, 9);
        elements.m("displayName", false);
        elements.m("countryCode", false);
        elements.m("id", false);
        elements.m("config", false);
        elements.m("priority", false);
        elements.m("public", false);
        // The last three elements are registered with true, unlike the first six. These are the
        // three the constructor treats as optional.
        elements.m("isNew", true);
        elements.m("isDefault", true);
        elements.m("interface", true);
        descriptor = elements;
    }

    @Override
    public RemoteTunnelConfig deserialize(eh.c_2 decoder) {
        ec.a_2.o(decoder, "decoder");
        dh.g_2 gDesc = this.getDescriptor();
        eh.a_2 compositeDecoder = decoder.c(gDesc);
        compositeDecoder.y();
        Object remoteInterface = null;
        boolean reading = true;
        int seen = 0;
        int priority = 0;
        // public is decoded as an int, not a boolean. RemoteTunnelConfig.isFree counts any value
        // above 0 as free.
        int isPublic = 0;
        boolean isNew = false;
        boolean isDefault = false;
        Object displayName = null;
        Object countryCode = null;
        Object id = null;
        Object config = null;

        // Elements may arrive in any order, and each sets bit 1 << index. For example, all
        // required elements plus isNew give 63 | 64 = 127. Index -1 ends the loop, and an index
        // above 8 throws UnknownFieldException.
        while (reading) {
            int index = compositeDecoder.h(gDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    displayName = compositeDecoder.B(gDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    countryCode = compositeDecoder.B(gDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    id = compositeDecoder.B(gDesc, 2);
                    seen |= 4;
                    break;
                case 3:
                    config = compositeDecoder.B(gDesc, 3);
                    seen |= 8;
                    break;
                case 4:
                    priority = compositeDecoder.w(gDesc, 4);
                    seen |= 16;
                    break;
                case 5:
                    isPublic = compositeDecoder.w(gDesc, 5);
                    seen |= 32;
                    break;
                case 6:
                    isNew = compositeDecoder.C(gDesc, 6);
                    seen |= 64;
                    break;
                case 7:
                    isDefault = compositeDecoder.C(gDesc, 7);
                    seen |= 128;
                    break;
                case 8:
                    remoteInterface = compositeDecoder.x(gDesc, RemoteInterfaceSerializer.INSTANCE, remoteInterface);
                    seen |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        compositeDecoder.a(gDesc);
        // Absent optional elements keep their local defaults of false, false and null. The
        // constructor also falls back to these from the clear seen bits.
        return new RemoteTunnelConfig(
                seen,
                (String) displayName,
                (String) countryCode,
                (String) id,
                (String) config,
                priority,
                isPublic, isNew,
                isDefault,
                (RemoteInterface) remoteInterface,
                null
        );
    }

    @Override
    public dh.g_2 getDescriptor() {
        return descriptor;
    }

    public void serialize(eh.d_2 encoder, RemoteTunnelConfig value) {
        ec.a_2.o(encoder, "encoder");
        ec.a_2.o(value, "value");
        dh.g_2 gDesc = this.getDescriptor();
        eh.b_2 compositeEncoder = encoder.c(gDesc);
        RemoteTunnelConfig.write$Self(value, compositeEncoder, gDesc);
        compositeEncoder.a(gDesc);
    }

    @Override
    public ch.b_2[] typeParametersSerializers() {
        return v4_2.e;
    }

    @Override
    public ch.b_2[] childSerializers() {
        ch.b_2 stringSerializer = r1_2.a;
        return new ch.b_2[]{
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                m0_2.a,
                m0_2.a,
                fh.g_2.a,
                fh.g_2.a,
                za.b_2.I(RemoteInterfaceSerializer.INSTANCE)};
    }

    /**
     * Bridge overload. A value that is not a RemoteTunnelConfig throws ClassCastException.
     */
    @Override
    public void serialize(eh.d_2 encoder, Object value) {
        serialize(encoder, (RemoteTunnelConfig) value);
    }
}
