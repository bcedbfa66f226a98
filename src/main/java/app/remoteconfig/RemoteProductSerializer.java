/*
 * Singleton serializer for RemoteProduct whose descriptor lists id, highlight and showDiscount as
 * required elements. serialize wraps RemoteProduct.write$Self in one structure. deserialize reads
 * elements by index, tracks them in a bitmask, and leaves RemoteProduct's serialization
 * constructor to reject incomplete input.
 */
package app.remoteconfig;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;

public final class RemoteProductSerializer implements GeneratedSerializer {
    public static final RemoteProductSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    private RemoteProductSerializer() {
    }

    static {
        RemoteProductSerializer serializer = new RemoteProductSerializer();
        INSTANCE = serializer;
        // Three non-optional elements; their positions 0 to 2 are the indices used by the decode
        // switch, write$Self and childSerializers.
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.fast.kit.remoteconfig.data.bean.RemoteProduct", serializer, 3);
        elements.addElement("id", false);
        elements.addElement("highlight", false);
        elements.addElement("showDiscount", false);
        descriptor = elements;
    }

    @Override
    public RemoteProduct deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor gDesc = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(gDesc);
        // The result is ignored; decoding always goes through decodeElementIndex.
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int seen = 0;
        // These false start values never reach a built object alone: a missing flag leaves its bit
        // clear and the constructor throws.
        boolean highlight = false;
        boolean showDiscount = false;
        Object id = null;

        while (reading) {
            // Elements may arrive in any order; -1 ends the loop and any index above 2 throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(gDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // A repeated element just overwrites the earlier value; its bit is already
                    // set.
                    id = compositeDecoder.decodeStringElement(gDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    highlight = compositeDecoder.decodeBooleanElement(gDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    showDiscount = compositeDecoder.decodeBooleanElement(gDesc, 2);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        compositeDecoder.endStructure(gDesc);
        // Example: id and showDiscount present gives seen = 1 | 4 = 5, and 5 & 7 is not 7, so the
        // constructor throws.
        return new RemoteProduct(seen, (String) id, highlight, showDiscount, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, RemoteProduct value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor gDesc = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(gDesc);
        RemoteProduct.write$Self(value, compositeEncoder, gDesc);
        compositeEncoder.endStructure(gDesc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // One serializer per element in index order: string, boolean, boolean.
        return new KSerializer[]{stringSerializer, booleanSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped interface method; any other value type fails the cast with
        // ClassCastException.
        serialize(encoder, (RemoteProduct) value);
    }
}
