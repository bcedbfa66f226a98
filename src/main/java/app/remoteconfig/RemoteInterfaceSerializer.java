/*
 * Singleton kotlinx.serialization serializer for RemoteInterface. Encoding opens a structure and
 * delegates the element writes to RemoteInterface.write$Self. Decoding reads elements by index
 * into locals, records each in a bitmask and passes the mask to RemoteInterface's serialization
 * constructor, which insists both fields arrived.
 */
package app.remoteconfig;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.util.Map;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteInterfaceSerializer implements GeneratedSerializer {
    public static final RemoteInterfaceSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    private RemoteInterfaceSerializer() {
    }

    static {
        RemoteInterfaceSerializer serializer = new RemoteInterfaceSerializer();
        INSTANCE = serializer;
        // The descriptor carries this serial name, not the Java class name; both elements are
        // non-optional, matching the mask 3 that RemoteInterface checks.
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.fast.kit.remoteconfig.data.bean.RemoteInterface", serializer, 2);
        elements.addElement("addressPrefix", false);
        elements.addElement("keys", false);
        descriptor = elements;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = RemoteInterface.$childSerializers;
        // Order must match the descriptor: index 0 string, index 1 the same map serializer
        // instance used when encoding.
        return new KSerializer[]{StringSerializer.INSTANCE, serializers[1]};
    }

    @Override
    public RemoteInterface deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor gDesc = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(gDesc);
        KSerializer[] serializers = RemoteInterface.$childSerializers;
        // The result is ignored, so elements are always read through the indexed loop below.
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        int seen = 0;
        Object keys = null;
        Object addressPrefix = null;

        while (reading) {
            // Elements may arrive in any order; -1 ends the structure and any index other than 0
            // or 1 throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(gDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    addressPrefix = compositeDecoder.decodeStringElement(gDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    // The keys value decoded so far, null at first, is passed in as the prior
                    // value.
                    keys = compositeDecoder.decodeSerializableElement(gDesc, 1, serializers[1], keys);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        compositeDecoder.endStructure(gDesc);
        // Example: input with only keys leaves seen = 2, so the constructor throws a missing-field
        // exception instead of building an object with a null prefix.
        return new RemoteInterface(seen, (String) addressPrefix, (Map) keys, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, RemoteInterface value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor gDesc = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(gDesc);
        RemoteInterface.write$Self(value, compositeEncoder, gDesc);
        compositeEncoder.endStructure(gDesc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped interface method; a value of any other type fails the cast with
        // ClassCastException.
        serialize(encoder, (RemoteInterface) value);
    }
}
