/*
 * Serializable holder of an address prefix and a string-to-string key map, with a companion and
 * generated serializer. The plain constructor rejects null arguments; the serializer builds
 * instances through the constructor that takes a bitmask of seen fields, and writes them through
 * write$Self in element order 0 then 1.
 */
package app.remoteconfig;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import java.util.Map;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class RemoteInterface {
    private final String addressPrefix;
    private final Map<String, String> keys;
    public static final RemoteInterfaceCompanion Companion = new RemoteInterfaceCompanion(null);
    /**
     * Indexed by element: slot 0 is null because the prefix is written as a plain string element,
     * slot 1 is the map serializer that RemoteInterfaceSerializer also reads from here.
     */
    static final KSerializer[] $childSerializers = new KSerializer[]{null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};

    public final String getAddressPrefix() {
        return this.addressPrefix;
    }

    public final Map<String, String> getKeys() {
        return this.keys;
    }

    public RemoteInterface(String addressPrefix, Map<String, String> keys) {
        Intrinsics.checkNotNullParameter(addressPrefix, "addressPrefix");
        Intrinsics.checkNotNullParameter(keys, "keys");
        this.addressPrefix = addressPrefix;
        this.keys = keys;
    }

    public RemoteInterface(int seen1, String addressPrefix, Map keys, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 1 marks addressPrefix and bit 2 keys, and both are required. Example: seen1 = 2
        // gives 2 & 3 = 2, not 3, so the missing-field exception is thrown; the throw null is
        // reached only if that call returns.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, RemoteInterfaceSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.addressPrefix = addressPrefix;
            this.keys = keys;
        }
    }

    public static final void write$Self(RemoteInterface self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = $childSerializers;
        output.encodeStringElement(serialDesc, 0, self.addressPrefix);
        // Uses the shared map serializer from slot 1, so encoding and decoding agree on the map
        // format.
        output.encodeSerializableElement(serialDesc, 1, serializers[1], self.keys);
    }

}
