/*
 * Builds parcelable objects of many unrelated types from one creator class. The int passed to the
 * constructor picks a case, and createFromParcel and newArray both switch on that same value, so
 * one tag always gives a matching element type and array type. Tags 0 through 28 each have their
 * own case, and any other value, negative ones included, falls to the last type in both methods.
 * Most cases hand the parcel straight to the target type's constructor, but a few read fields
 * here, so their read order must match the order in which those objects were written.
 */
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.j_2;
import androidx.appcompat.widget.s0_2;
import androidx.leanback.widget.o_2;
import androidx.recyclerview.widget.b2_2;
import androidx.recyclerview.widget.c2_2;
import androidx.recyclerview.widget.g0_2;
import androidx.versionedparcelable.ParcelImpl;

import app.id3.ApicFrame;
import app.id3.ChapterFrame;
import app.id3.ChapterTocFrame;
import app.id3.PrivFrame;
import app.metadata.extended.ExtendedRecord;
import app.result.ResultParcel;
import app.state.StateParcel;

import checks.Preconditions;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;

import common.BundleUtils;

public final class a_2 implements Parcelable.Creator {
    /**
     * Selects the type that both methods produce; it is fixed at construction, so every call on
     * one instance yields the same type.
     */
    public final int a;

    public a_2(int type) {
        a = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The cases here and in newArray must stay in step, or the arrays and their elements would
        // disagree in type.
        switch (a) {
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                // Reads a platform MediaDescription first and converts it; a null read gives a
                // null result rather than an exception.
                Object instance = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat mediaDescriptionCompat = null;
                if (instance != null) {
                    MediaDescription mediaDescription = (MediaDescription) instance;
                    // Each helper call below supplies one argument of the compat constructor,
                    // taken from the platform object.
                    String mediaId = b_2.g(mediaDescription);
                    CharSequence title = b_2.i(mediaDescription);
                    CharSequence subtitle = b_2.h(mediaDescription);
                    CharSequence description = b_2.c(mediaDescription);
                    Bitmap iconBitmap = b_2.e(mediaDescription);
                    Uri iconUri = b_2.f(mediaDescription);
                    Bundle extras = b_2.d(mediaDescription);
                    if (extras != null) {
                        extras = BundleUtils.unparcel(extras);
                    }
                    Uri mediaUri = null;
                    if (extras != null) {
                        // A media URI may be stored inside the extras under this key, and when
                        // present it takes precedence over the fallback at the later null check.
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    if (mediaUri != null) {
                        // When the extras hold only the URI and the null-bundle marker (size
                        // exactly 2), they carried nothing else and become null; otherwise both
                        // helper keys are removed and the remaining entries are kept.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // With no URI found in the extras, the URI comes from c_2.a on the platform
                    // object instead.
                    if (mediaUri == null) {
                        mediaUri = c_2.a(mediaDescription);
                    }
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, mediaUri);
                    // Keeps the source platform object on the result in field k.
                    mediaDescriptionCompat.k = mediaDescription;
                }
                return mediaDescriptionCompat;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // Reads an int and then a float, in constructor argument order.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 4:
                return new ResultParcel(parcel);
            case 5:
                return new androidx.activity.result.a_2(parcel);
            case 6:
                // Fails fast on a null parcel, and again if the sender is missing; the intent that
                // follows is not checked.
                Preconditions.checkParameterNotNull(parcel, "inParcel");
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Preconditions.checkNotNull(readParcelable);
                IntentSender intentSender = (IntentSender) readParcelable;
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                // Parcel layout is sender, intent, then two ints, read here in that order.
                return new j_2(intentSender, intent, parcel.readInt(), parcel.readInt());
            case 7:
                return new s0_2(parcel);
            case 8:
                return new StateParcel(parcel);
            case 9:
                return new o_2(parcel);
            case 10:
                return new g0_2(parcel);
            case 11:
                return new b2_2(parcel);
            case 12:
                return new c2_2(parcel);
            case 13:
                return new ParcelImpl(parcel);
            case 14:
                return new WrappedParcelable(parcel);
            case 15:
                return new app.metadata.basic.BasicEntry(parcel);
            case 16:
                return new app.metadata.basic.BasicRecord(parcel);
            case 17:
                return new app.metadata.extended.ExtendedEntry(parcel);
            case 18:
                return new ExtendedRecord(parcel);
            case 19:
                return new app.helpers.ParcelEntry(parcel);
            case 20:
                // the string is written before the number
                String name = parcel.readString();
                int value = parcel.readInt();
                // The constructor takes the value first, the reverse of the order in which the
                // fields are read.
                return new app.metadata.keyed.KeyedEntry(value, name);
            case 21:
                return new app.metadata.info.InfoEntry(parcel);
            case 22:
                return new app.metadata.records.RecordEntry(parcel);
            case 23:
                return new app.metadata.records.RecordData(parcel);
            case 24:
                return new app.metadata.markers.MarkerEntry(parcel);
            case 25:
                return new app.metadata.markers.MarkerData(parcel);
            case 26:
                return new ApicFrame(parcel);
            case 27:
                return new PrivFrame(parcel);
            case 28:
                return new ChapterFrame(parcel);
            // Tags above 28 or below 0 also land here and produce this type.
            default:
                return new ChapterTocFrame(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (a) {
            case 0:
                return new MediaBrowserCompat$MediaItem[size];
            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new ResultParcel[size];
            case 5:
                return new androidx.activity.result.a_2[size];
            case 6:
                return new j_2[size];
            case 7:
                return new s0_2[size];
            case 8:
                return new StateParcel[size];
            case 9:
                return new o_2[size];
            case 10:
                return new g0_2[size];
            case 11:
                return new b2_2[size];
            case 12:
                return new c2_2[size];
            case 13:
                return new ParcelImpl[size];
            case 14:
                return new WrappedParcelable[size];
            case 15:
                return new app.metadata.basic.BasicEntry[size];
            case 16:
                return new app.metadata.basic.BasicRecord[size];
            case 17:
                return new app.metadata.extended.ExtendedEntry[size];
            case 18:
                return new ExtendedRecord[size];
            case 19:
                return new app.helpers.ParcelEntry[size];
            case 20:
                return new app.metadata.keyed.KeyedEntry[size];
            case 21:
                return new app.metadata.info.InfoEntry[size];
            case 22:
                return new app.metadata.records.RecordEntry[size];
            case 23:
                return new app.metadata.records.RecordData[size];
            case 24:
                return new app.metadata.markers.MarkerEntry[size];
            case 25:
                return new app.metadata.markers.MarkerData[size];
            case 26:
                return new ApicFrame[size];
            case 27:
                return new PrivFrame[size];
            case 28:
                return new ChapterFrame[size];
            // Matches the default in createFromParcel, so out-of-range tags stay consistent across
            // both methods.
            default:
                return new ChapterTocFrame[size];
        }
    }
}
