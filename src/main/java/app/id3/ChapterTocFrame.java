/*
 * An ID3 CTOC frame. It holds a table-of-contents element id, root and ordered flags, the ids of
 * its child elements and nested sub-frames. Frames are compared by value and can be written to and
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor share one field order. Booleans
 * travel as single bytes, and sub-frames as a count followed by each frame.
 */
package app.id3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import util.AdResponse;

public final class ChapterTocFrame extends Id3Frame {
    public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new android.support.v4.media.a_2(29);
    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] childElementIds;
    public final Id3Frame[] subFrames;

    public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered, String[] childElementIds, Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (ChapterTocFrame.class == obj.getClass()) {
                ChapterTocFrame chapterTocFrame = (ChapterTocFrame) obj;
                // Both arrays are compared by content and in order. Flags and id must also match.
                return this.isRoot == chapterTocFrame.isRoot && this.isOrdered == chapterTocFrame.isOrdered && AdResponse.equal(this.elementId, chapterTocFrame.elementId) && Arrays.equals(this.childElementIds, chapterTocFrame.childElementIds) && Arrays.equals(this.subFrames, chapterTocFrame.subFrames);
            }
        }
        return false;
    }

    /**
     * Only the two flags and elementId feed the hash, and the arrays are left out. The id's hash
     * is added last with no further multiply by 31, and a zero hash adds nothing. For example,
     * isRoot true, isOrdered false and a null id give (1 + 527) * 31 = 16368, then 16368 * 31 =
     * 507408, plus 0.
     */
    @Override
    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4 = 0;
        if (this.isRoot) {
            i = 1;
        } else {
            i = 0;
        }
        int i5 = (i + 527) * 31;
        if (this.isOrdered) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        int i6 = (i5 + i2) * 31;
        String str = this.elementId;
        if (str != null) {
            i3 = str.hashCode();
        } else {
            i3 = 0;
        }
        if (i3 != 0) {
            i4 = str.hashCode();
        }
        return i6 + i4;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.elementId);
        // Booleans are written as byte 1 or byte 0.
        parcel.writeByte((byte) (this.isRoot ? 1 : 0));
        parcel.writeByte((byte) (this.isOrdered ? 1 : 0));
        // writeStringArray pairs with createStringArray in the constructor. The count written next
        // tells the constructor how many sub-frames follow.
        parcel.writeStringArray(this.childElementIds);
        Id3Frame[] id3FrameArr = this.subFrames;
        parcel.writeInt(id3FrameArr.length);
        for (Id3Frame subFrame : id3FrameArr) {
            parcel.writeParcelable(subFrame, 0);
        }
    }

    public ChapterTocFrame(Parcel parcel) {
        super("CTOC");
        this.elementId = parcel.readString();
        int i = AdResponse.VERSION;
        boolean z = false;
        // Any non-zero byte reads as true, not only 1.
        this.isRoot = parcel.readByte() != 0;
        if (parcel.readByte() != 0) {
            z = true;
        }
        this.isOrdered = z;
        this.childElementIds = parcel.createStringArray();
        // Must be read after the string array and before the nested frames, mirroring
        // writeToParcel.
        int readInt = parcel.readInt();
        this.subFrames = new Id3Frame[readInt];
        for (int i2 = 0; i2 < readInt; i2++) {
            this.subFrames[i2] = (Id3Frame) parcel.readParcelable(Id3Frame.class.getClassLoader());
        }
    }
}
