package app.remoteconfig;

import com.google.android.gms.internal.measurement.v4_2;
import serialization.builtins.f0_2;
import serialization.builtins.f1_2;
import serialization.builtins.r1_2;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for RemoteProduct: id at index 0, highlight at 1, showDiscount at 2. Their seen bits
 * are 1, 2 and 4.
 */
public final class RemoteProductSerializer implements f0_2 {
    public static final RemoteProductSerializer INSTANCE;
    private static final f1_2 descriptor;

    private RemoteProductSerializer() {
    }

    static {
        RemoteProductSerializer serializer = new RemoteProductSerializer();
        INSTANCE = serializer;
        f1_2 elements = new f1_2("com.fast.kit.remoteconfig.data.bean.RemoteProduct", serializer, 3);
        elements.m("id", false);
        elements.m("highlight", false);
        elements.m("showDiscount", false);
        descriptor = elements;
    }

    @Override
    public RemoteProduct deserialize(eh.c_2 decoder) {
        ec.a_2.o(decoder, "decoder");
        dh.g_2 gDesc = this.getDescriptor();
        eh.a_2 compositeDecoder = decoder.c(gDesc);
        compositeDecoder.y();
        boolean reading = true;
        int seen = 0;
        // These false defaults never reach a built object, because the constructor rejects any
        // input missing a flag.
        boolean highlight = false;
        boolean showDiscount = false;
        Object id = null;

        // Elements may arrive in any order, and index -1 ends the loop. With all three present,
        // seen is 1 | 2 | 4 = 7. Any index above 2 throws UnknownFieldException.
        while (reading) {
            int index = compositeDecoder.h(gDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.B(gDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    highlight = compositeDecoder.C(gDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    showDiscount = compositeDecoder.C(gDesc, 2);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        compositeDecoder.a(gDesc);
        // Completeness is checked by the RemoteProduct constructor against mask 7, not here.
        return new RemoteProduct(seen, (String) id, highlight, showDiscount, null);
    }

    @Override
    public dh.g_2 getDescriptor() {
        return descriptor;
    }

    public void serialize(eh.d_2 encoder, RemoteProduct value) {
        ec.a_2.o(encoder, "encoder");
        ec.a_2.o(value, "value");
        dh.g_2 gDesc = this.getDescriptor();
        eh.b_2 compositeEncoder = encoder.c(gDesc);
        RemoteProduct.write$Self(value, compositeEncoder, gDesc);
        compositeEncoder.a(gDesc);
    }

    @Override
    public ch.b_2[] typeParametersSerializers() {
        return v4_2.e;
    }

    @Override
    public ch.b_2[] childSerializers() {
        ch.b_2 stringSerializer = r1_2.a;
        ch.b_2 booleanSerializer = fh.g_2.a;
        // The order must match the descriptor: a string serializer for id, then the same boolean
        // serializer for both flags.
        return new ch.b_2[]{stringSerializer, booleanSerializer, fh.g_2.a};
    }

    @Override
    public void serialize(eh.d_2 encoder, Object value) {
        // Bridge overload. A value that is not a RemoteProduct throws ClassCastException.
        serialize(encoder, (RemoteProduct) value);
    }
}
