/*
 * Base for table readers over a FlatBuffers-style ByteBuffer; initialize locates the vtable that
 * getFieldOffset then reads, so initialize must run first.
 */
package app.flatbuffers;

import java.nio.ByteBuffer;

import bufferdefaults.FlatBufferDefaults;

public abstract class FlatTable {
    public int bufferPosition;
    public ByteBuffer byteBuffer;
    public int vtableLength;
    public int vtableOffset;

    public FlatTable() {
        // create the shared defaults instance once
        if (FlatBufferDefaults.instance == null) {
            FlatBufferDefaults.instance = new FlatBufferDefaults();
        }
    }

    /**
     * Index is a byte offset into the vtable; any index at or past vtableLength returns 0,
     * including after a null buffer.
     */
    public final int getFieldOffset(int index) {
        return index < this.vtableLength ? this.byteBuffer.getShort(this.bufferPosition + index) : 0;
    }

    public final void initialize(int index, ByteBuffer buffer) {
        this.byteBuffer = buffer;
        if (buffer != null) {
            this.vtableOffset = index;
            // The stored int is subtracted, so index 40 holding 12 puts the vtable at 28.
            this.bufferPosition = (index - buffer.getInt(index));
            this.vtableLength = this.byteBuffer.getShort(this.bufferPosition);
            return;
        }
        this.vtableOffset = 0;
        this.bufferPosition = 0;
        this.vtableLength = 0;
    }
}
