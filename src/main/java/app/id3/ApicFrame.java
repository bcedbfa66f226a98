/*
 * An ID3 APIC (attached picture) frame. It holds a MIME type, a description, a picture type code
 * and the raw image bytes. Frames are compared and hashed by value and can be written to and
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 * accept hands the picture type and bytes to a FrameVisitor.
 */
package app.id3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import metadata.FrameVisitor;

import util.AdResponse;

public final class ApicFrame extends Id3Frame {
    public static final Parcelable.Creator<ApicFrame> CREATOR = new android.support.v4.media.a_2(26);
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    /**
     * Equal only to an object of exactly this class with the same picture type, MIME type,
     * description and byte content. A subclass or null gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        int i;
        if (this == obj) {
            i = 1;
        } else {
            if (obj != null) {
                if (ApicFrame.class == obj.getClass()) {
                    ApicFrame apicFrame2 = (ApicFrame) obj;
                    if (this.pictureType != apicFrame2.pictureType || !AdResponse.equal(this.mimeType, apicFrame2.mimeType) || !AdResponse.equal(this.description, apicFrame2.description) || !Arrays.equals(this.pictureData, apicFrame2.pictureData)) {
                        i = 0;
                    } else {
                        i = 1;
                    }
                    if (i != 0) {
                        return true;
                    }
                }
            }
            i = 0;
        }
        if (i != 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        // Hash = (((527 + pictureType) * 31 + mimeHash) * 31 + descHash) * 31 +
        // Arrays.hashCode(bytes), where a null counts as 0. For example, pictureType 3 with
        // everything else null gives 530 * 31 = 16430, then 509330, then 15789230.
        int i2 = (527 + this.pictureType) * 31;
        String str = this.mimeType;
        int i3 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i4 = (i2 + i) * 31;
        String str2 = this.description;
        if (str2 != null) {
            i3 = str2.hashCode();
        }
        return Arrays.hashCode(this.pictureData) + ((i4 + i3) * 31);
    }

    @Override
    public final String toString() {
        // Leaves out the picture type and the bytes, so two unequal frames can print the same
        // text.
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final void accept(FrameVisitor visitor) {
        byte[] pictureData = this.pictureData;
        // The visitor receives the frame's own array, not a copy.
        visitor.onPicture(this.pictureType, pictureData);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The order here must match the Parcel constructor: MIME type, description, picture type,
        // bytes.
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.pictureType);
        parcel.writeByteArray(this.pictureData);
    }

    /**
     * Rebuilds a frame from a Parcel that writeToParcel filled, reading the fields back in the
     * same order.
     */
    public ApicFrame(Parcel parcel) {
        super("APIC");
        this.mimeType = parcel.readString();
        int i = AdResponse.VERSION;
        this.description = parcel.readString();
        this.pictureType = parcel.readInt();
        this.pictureData = parcel.createByteArray();
    }
}
