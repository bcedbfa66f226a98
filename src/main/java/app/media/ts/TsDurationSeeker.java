/*
 * Configures a binary-search seeker for timestamp-based seeking in three ways, each with a
 * different timestamp seeker and a different step and search size. The third constructor derives
 * both sizes from stream metadata. readInt is a standalone big-endian helper.
 */
package app.media.ts;

import androidx.activity.result.i_2;

import com.google.android.gms.internal.ads.g_2;
import com.google.android.gms.internal.measurement.u4_2;

import converters.SeekConverter;

import java.util.Objects;

import seek.BinarySearchSeeker;
import seek.StreamMetadata;

import timestamps.FrameTimestampSeeker;

import timing.TimestampAdjuster;

public final class TsDurationSeeker extends BinarySearchSeeker {
    public TsDurationSeeker(TimestampAdjuster timestampAdjuster, long durationUs, long inputLength) {
        super(new g_2(21), new u4_2(timestampAdjuster, 0), durationUs, durationUs + 1, 0L, inputLength, 188L, 1000);
    }

    /**
     * Reads four bytes as a big-endian int; bytes 00 00 01 00 give 256. offset + 3 must be within
     * data, or the call throws ArrayIndexOutOfBoundsException.
     */
    public static int readInt(int offset, byte[] data) {
        return (data[offset + 3] & 255) | ((data[offset] & 255) << 24) | ((data[offset + 1] & 255) << 16) | ((data[offset + 2] & 255) << 8);
    }

    public TsDurationSeeker(TimestampAdjuster timestampAdjuster, long durationUs, long inputLength, int streamId, int searchLength) {
        super(new g_2(21), new i_2(streamId, timestampAdjuster, searchLength), durationUs, durationUs + 1, 0L, inputLength, 188L, 940);
    }

    /**
     * Worked size: min 1000 and max 3000 give 4000 / 2 + 1 = 2001. With no max, equal block sizes
     * of 4608, 2 channels and 16 bits give 4608 * 2 * 16 / 8 + 64 = 18496. The last argument is
     * never below 6.
     */
    public TsDurationSeeker(StreamMetadata metadata, int frameStartMarker, long firstFramePosition, long inputLength) {
        // Approximate bytes per frame: average frame size when known, else derived from block size and sample format
        super(new SeekConverter(Objects.requireNonNull(metadata), 24), new FrameTimestampSeeker(metadata, frameStartMarker),
                metadata.getDuration(), metadata.sampleCount, firstFramePosition, inputLength,
                metadata.maxFrameSize > 0
                        ? ((long) metadata.maxFrameSize + metadata.minFrameSize) / 2L + 1L
                        : (metadata.minBlockSize == metadata.maxBlockSize && metadata.minBlockSize > 0 ? metadata.minBlockSize : 4096L)
                                * metadata.channels * metadata.bitsPerSample / 8L + 64L,
                Math.max(6, metadata.minFrameSize));
    }
}
