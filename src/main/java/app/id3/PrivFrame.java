/*
 * An ID3 frame whose id the caller supplies and whose body is an opaque byte array. Frames are
 * compared and hashed by id and content. A frame is written to a Parcel as its id followed by its
 * bytes.
 */
package app.id3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import hashing.HashCodes;

import util.AdResponse;

public final class PrivFrame extends Id3Frame {
    public static final Parcelable.Creator<PrivFrame> CREATOR = new android.support.v4.media.a_2(27);
    public final byte[] privateData;

    public PrivFrame(String id, byte[] privateData) {
        super(id);
        this.privateData = privateData;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (PrivFrame.class == obj.getClass()) {
                PrivFrame privFrame = (PrivFrame) obj;
                // Needs exactly this class, an equal id and byte-for-byte equal data.
                if (this.id.equals(privFrame.id) && Arrays.equals(this.privateData, privFrame.privateData)) {
                    z = true;
                }
                if (z) {
                    return true;
                }
                return false;
            }
        }
        if (z) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for null data, so in that case only the part derived from the id
        // remains.
        return Arrays.hashCode(this.privateData) + HashCodes.accumulate(this.id, 527, 31);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeByteArray(this.privateData);
    }

    public PrivFrame(Parcel parcel) {
        // The id is read first because it must reach the superclass constructor before any other
        // field is set. writeToParcel writes it first to match.
        super(parcel.readString());
        int i = AdResponse.VERSION;
        this.privateData = parcel.createByteArray();
    }
}
