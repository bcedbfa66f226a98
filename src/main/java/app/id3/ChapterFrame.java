/*
 * An ID3 CHAP frame. It holds a chapter id, start and end offsets, start and end times, and nested
 * sub-frames. Frames are compared by value and can be written to and rebuilt from a Parcel.
 * Sub-frames are written as a count followed by each frame, and the Parcel constructor reads them
 * back the same way.
 */
package app.id3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import util.AdResponse;

public final class ChapterFrame extends Id3Frame {
    public static final Parcelable.Creator<ChapterFrame> CREATOR = new android.support.v4.media.a_2(28);
    public final String chapterId;
    public final int startOffset;
    public final int endOffset;
    public final long startTime;
    public final long endTime;
    public final Id3Frame[] subFrames;

    public ChapterFrame(String chapterId, int startOffset, int endOffset, long startTime, long endTime, Id3Frame[] subFrames) {
        super("CHAP");
        this.chapterId = chapterId;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startTime = startTime;
        this.endTime = endTime;
        this.subFrames = subFrames;
    }

    @Override
    public final int describeContents() {
        // 0 means the written form carries no file descriptors.
        return 0;
    }

    /**
     * Sub-frames are compared element by element, in order, through their own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (ChapterFrame.class == obj.getClass()) {
                ChapterFrame chapterFrame = (ChapterFrame) obj;
                return this.startOffset == chapterFrame.startOffset && this.endOffset == chapterFrame.endOffset && this.startTime == chapterFrame.startTime && this.endTime == chapterFrame.endTime && AdResponse.equal(this.chapterId, chapterFrame.chapterId) && Arrays.equals(this.subFrames, chapterFrame.subFrames);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Times are cast to int, so only their low 32 bits count, and sub-frames are left out.
        // Equal frames still hash alike, because equals checks every field used here. With all
        // values zero and a null id the steps give 16337, 506447, 15699857 and 486695567. A start
        // time of 4294967297 hashes like 1.
        int i = (((((((527 + this.startOffset) * 31) + this.endOffset) * 31) + ((int) this.startTime)) * 31) + ((int) this.endTime)) * 31;
        String str = this.chapterId;
        if (str != null) {
            return i + str.hashCode();
        }
        return i + 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.chapterId);
        parcel.writeInt(this.startOffset);
        parcel.writeInt(this.endOffset);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        Id3Frame[] id3FrameArr = this.subFrames;
        // Reading length means subFrames must not be null at this point. The count lets the
        // constructor size its array before reading.
        parcel.writeInt(id3FrameArr.length);
        for (Id3Frame subFrame : id3FrameArr) {
            parcel.writeParcelable(subFrame, 0);
        }
    }

    public ChapterFrame(Parcel parcel) {
        super("CHAP");
        this.chapterId = parcel.readString();
        int i = AdResponse.VERSION;
        this.startOffset = parcel.readInt();
        this.endOffset = parcel.readInt();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        // Must be read after the two times and before the nested frames, mirroring writeToParcel.
        int readInt = parcel.readInt();
        this.subFrames = new Id3Frame[readInt];
        for (int i2 = 0; i2 < readInt; i2++) {
            // Id3Frame's class loader is used to resolve the concrete class of each nested frame.
            this.subFrames[i2] = (Id3Frame) parcel.readParcelable(Id3Frame.class.getClassLoader());
        }
    }
}
