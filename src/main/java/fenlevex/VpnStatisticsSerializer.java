/*
 * kotlinx.serialization serializer for VpnStatistics, kept as a single INSTANCE with a descriptor
 * of three required long elements. serialize writes tx, rx and duration at indices 0, 1 and 2.
 * deserialize takes elements in whatever order the decoder reports them and records each one in a
 * bit mask. It leaves the missing-field check to the VpnStatistics constructor.
 */
package fenlevex;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class VpnStatisticsSerializer implements GeneratedSerializer {
    public static final VpnStatisticsSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor $$serialDesc;

    static {
        VpnStatisticsSerializer vpnStatisticsSerializer = new VpnStatisticsSerializer();
        INSTANCE = vpnStatisticsSerializer;
        // The descriptor carries this serial name rather than the Java class name. The three
        // elements get indices 0, 1 and 2 in the order added, and false marks each one as
        // required.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.fast.userstory.tunnel.models.VpnStatistics", vpnStatisticsSerializer, 3);
        descriptorBuilder.addElement("tx", false);
        descriptorBuilder.addElement("rx", false);
        descriptorBuilder.addElement("duration", false);
        $$serialDesc = descriptorBuilder;
    }

    @Override
    public KSerializer[] childSerializers() {
        LongSerializer longCodec = LongSerializer.INSTANCE;
        return new KSerializer[]{longCodec, longCodec, longCodec};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = $$serialDesc;
        CompositeDecoder reader = decoder.beginStructure(descriptor);
        reader.decodeSequentially();
        long tx = 0;
        long rx = 0;
        long duration = 0;
        // Bits 1, 2 and 4 record tx, rx and duration. A field that is never seen stays 0 and its
        // bit stays clear.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = reader.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal. Any index other than 0, 1 or 2 is
            // rejected with UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                tx = reader.decodeLongElement(descriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                rx = reader.decodeLongElement(descriptor, 1);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                duration = reader.decodeLongElement(descriptor, 2);
                seenMask |= 4;
            }
        }
        reader.endStructure(descriptor);
        // For example, input with only tx and rx gives mask 3, so the constructor throws for the
        // missing duration.
        return new VpnStatistics(seenMask, tx, rx, duration);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return $$serialDesc;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // value must be a VpnStatistics, or this cast fails.
        VpnStatistics statistics = (VpnStatistics) value;
        PluginGeneratedSerialDescriptor descriptor = $$serialDesc;
        CompositeEncoder writer = encoder.beginStructure(descriptor);
        CompositeEncoder logger2 = writer;
        logger2.encodeLongElement(descriptor, 0, statistics.tx);
        logger2.encodeLongElement(descriptor, 1, statistics.rx);
        logger2.encodeLongElement(descriptor, 2, statistics.duration);
        writer.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // VpnStatistics has no type parameters, so this array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
