/*
 * Singleton serializer for RemoteTunnelConfig. The descriptor names nine elements, the last three
 * optional. deserialize reads them by index into locals, sets one bit per element seen and passes
 * the mask to the serialization constructor, which requires bits 1 through 32 and defaults the
 * optional fields. serialize wraps RemoteTunnelConfig.write$Self in a single structure.
 */
package app.remoteconfig;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class RemoteTunnelConfigSerializer implements GeneratedSerializer {
    public static final RemoteTunnelConfigSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    private RemoteTunnelConfigSerializer() {
    }

    static {
        RemoteTunnelConfigSerializer serializer = new RemoteTunnelConfigSerializer();
        INSTANCE = serializer;
        // The descriptor carries this serial name; the nine elements added below fix indices 0 to
        // 8 in their order of addition.
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.fast.kit.remoteconfig.data.bean.RemoteTunnelConfig", serializer, 9);
        elements.addElement("displayName", false);
        elements.addElement("countryCode", false);
        elements.addElement("id", false);
        elements.addElement("config", false);
        elements.addElement("priority", false);
        // Serialized name public, stored in publicValue; the interface element below is stored in
        // remoteInterface.
        elements.addElement("public", false);
        // true marks isNew, isDefault and interface as optional, so input may leave them out.
        elements.addElement("isNew", true);
        elements.addElement("isDefault", true);
        elements.addElement("interface", true);
        descriptor = elements;
    }

    @Override
    public RemoteTunnelConfig deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor gDesc = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(gDesc);
        // The result is ignored; reading always uses the indexed loop.
        compositeDecoder.decodeSequentially();
        Object remoteInterface = null;
        boolean reading = true;
        int seen = 0;
        int priority = 0;
        int isPublic = 0;
        // Optional locals start at the same defaults the constructor applies when their bits are
        // clear.
        boolean isNew = false;
        boolean isDefault = false;
        Object displayName = null;
        Object countryCode = null;
        Object id = null;
        Object config = null;

        while (reading) {
            // Input order does not matter; -1 ends the loop, and any index above 8 throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(gDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    displayName = compositeDecoder.decodeStringElement(gDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    countryCode = compositeDecoder.decodeStringElement(gDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    id = compositeDecoder.decodeStringElement(gDesc, 2);
                    seen |= 4;
                    break;
                case 3:
                    config = compositeDecoder.decodeStringElement(gDesc, 3);
                    seen |= 8;
                    break;
                case 4:
                    priority = compositeDecoder.decodeIntElement(gDesc, 4);
                    seen |= 16;
                    break;
                case 5:
                    // The int read from public goes to isPublic, then to publicValue in the
                    // constructor.
                    isPublic = compositeDecoder.decodeIntElement(gDesc, 5);
                    seen |= 32;
                    break;
                case 6:
                    isNew = compositeDecoder.decodeBooleanElement(gDesc, 6);
                    seen |= 64;
                    break;
                case 7:
                    isDefault = compositeDecoder.decodeBooleanElement(gDesc, 7);
                    seen |= 128;
                    break;
                case 8:
                    // An explicit null still sets bit 256, so the object gets null either way; the
                    // value decoded so far is passed as the prior value.
                    remoteInterface = compositeDecoder.decodeNullableSerializableElement(gDesc, 8, RemoteInterfaceSerializer.INSTANCE, remoteInterface);
                    seen |= 256;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        compositeDecoder.endStructure(gDesc);
        // Example: input missing config yields a mask without bit 8, so seen & 63 is 55 and the
        // constructor throws; all required elements and no optional ones give 63.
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
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, RemoteTunnelConfig value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor gDesc = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(gDesc);
        RemoteTunnelConfig.write$Self(value, compositeEncoder, gDesc);
        compositeEncoder.endStructure(gDesc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index order must match the descriptor; index 8 is wrapped as nullable because interface
        // may be null.
        return new KSerializer[]{
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer,
                IntSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(RemoteInterfaceSerializer.INSTANCE)};
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for the untyped interface method; any other value type fails the cast with
        // ClassCastException.
        serialize(encoder, (RemoteTunnelConfig) value);
    }
}
