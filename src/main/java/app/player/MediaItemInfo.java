/*
 * Immutable value holding an optional uri and media id, copied from a MediaItemBuilder. equals and
 * hashCode both use exactly these two fields, so two items with equal uri and id match.
 */
package app.player;

import android.net.Uri;

import app.buffer.EventBuffer;
import app.media.MediaUtil;
import app.shim.MediaItemBuilder;

public final class MediaItemInfo implements Bundleable {
    public static final String FIELD_MEDIA_ID;
    public static final String FIELD_URI;
    /**
     * Shared instance built from a fresh builder with arguments 16 and 0.
     */
    public static final MediaItemInfo EMPTY = new MediaItemInfo(new MediaItemBuilder(16, 0));
    public static final EventBuffer CREATOR = new EventBuffer(13);
    /**
     * The three field keys come from MediaUtil.fieldKey with indices 0 to 2. uri uses 0, media id
     * uses 1 and extras uses 2.
     */
    public static final String FIELD_EXTRAS = MediaUtil.fieldKey(2);

    static {
        FIELD_URI = MediaUtil.fieldKey(0);
        FIELD_MEDIA_ID = MediaUtil.fieldKey(1);
    }

    public MediaItemInfo(MediaItemBuilder mediaItemBuilder) {
        // The builder's fields are cast, so a value of another type throws ClassCastException
        // here.
        this.uri = (Uri) mediaItemBuilder.uri;
        this.mediaId = (String) mediaItemBuilder.mediaId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItemInfo)) {
            return false;
        }
        MediaItemInfo mediaItemInfo = (MediaItemInfo) obj;
        // Both fields must match through MediaUtil.areEqual.
        return MediaUtil.areEqual(this.uri, mediaItemInfo.uri) && MediaUtil.areEqual(this.mediaId, mediaItemInfo.mediaId);
    }

    @Override
    public final int hashCode() {
        Uri uri = this.uri;
        // A null field counts as 0. With a null uri and media id "a", the hash is 0 * 31 + 97 =
        // 97.
        int hashCode = (uri == null ? 0 : uri.hashCode()) * 31;
        String str = this.mediaId;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public final Uri uri;
    public final String mediaId;
}
