package fenlevex;

import com.google.android.gms.internal.measurement.v4_2;

import descriptors.Descriptor;

import encoding.StructureReader;
import encoding.StructureWriter;
import encoding.ValueDecoder;
import encoding.ValueEncoder;

import generated.ClassDescriptorBuilder;
import generated.LongCodec;
import generated.PluginSerializer;

import kotlinx.serialization.UnknownFieldException;

import logging.Logger2;

import serializers.Codec;

public final class VpnStatisticsSerializer implements PluginSerializer {
    public static final VpnStatisticsSerializer INSTANCE;
    public static final ClassDescriptorBuilder $$serialDesc;

    static {
        VpnStatisticsSerializer vpnStatisticsSerializer = new VpnStatisticsSerializer();
        INSTANCE = vpnStatisticsSerializer;
        // Three elements at indexes 0, 1 and 2 map to tx, rx and duration. These indexes must stay
        // in step with childSerializers, deserialize and serialize.
        ClassDescriptorBuilder descriptorBuilder = new ClassDescriptorBuilder("com.fast.userstory.tunnel.models.VpnStatistics", vpnStatisticsSerializer, 3);
        descriptorBuilder.addElement("tx", false);
        descriptorBuilder.addElement("rx", false);
        descriptorBuilder.addElement("duration", false);
        $$serialDesc = descriptorBuilder;
    }

    @Override
    public Codec[] childSerializers() {
        LongCodec longCodec = LongCodec.INSTANCE;
        // One long codec per element, in descriptor order.
        return new Codec[]{longCodec, longCodec, longCodec};
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        ClassDescriptorBuilder descriptor = $$serialDesc;
        StructureReader reader = decoder.beginStructure(descriptor);
        reader.decodeSequentially();
        long tx = 0;
        long rx = 0;
        long duration = 0;
        // Each field sets one bit: tx 1, rx 2, duration 4. A complete record gives 7, which the
        // VpnStatistics constructor checks.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = reader.decodeElementIndex(descriptor);
            // An index of -1 marks the end of the structure.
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
                    // Any index other than 0, 1 or 2 fails instead of being skipped.
                    throw new UnknownFieldException(index);
                }
                duration = reader.decodeLongElement(descriptor, 2);
                seenMask |= 4;
            }
        }
        reader.endStructure(descriptor);
        return new VpnStatistics(seenMask, tx, rx, duration);
    }

    @Override
    public Descriptor getDescriptor() {
        return $$serialDesc;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        VpnStatistics statistics = (VpnStatistics) value;
        ClassDescriptorBuilder descriptor = $$serialDesc;
        StructureWriter writer = encoder.beginStructure(descriptor);
        // The writer must be a Logger2; any other writer type throws ClassCastException.
        Logger2 logger2 = (Logger2) writer;
        // All three fields are always written, including zero values.
        logger2.encodeLongElement(descriptor, 0, statistics.tx);
        logger2.encodeLongElement(descriptor, 1, statistics.rx);
        logger2.encodeLongElement(descriptor, 2, statistics.duration);
        writer.endStructure(descriptor);
    }

    @Override
    public Codec[] typeParametersSerializers() {
        return v4_2.e;
    }
}
