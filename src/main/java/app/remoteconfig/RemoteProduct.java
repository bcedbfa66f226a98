/*
 * Serializable product entry with a string id and two boolean flags, highlight and showDiscount.
 * The plain constructor rejects a null id; the serialization constructor takes a bitmask of
 * decoded fields and requires all three.
 */
package app.remoteconfig;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class RemoteProduct {
    private final String id;
    private final boolean highlight;
    private final boolean showDiscount;
    public static final RemoteProductCompanion Companion = new RemoteProductCompanion(null);

    public final String getId() {
        return this.id;
    }

    public final boolean getHighlight() {
        return this.highlight;
    }

    public final boolean getShowDiscount() {
        return this.showDiscount;
    }

    public RemoteProduct(String id, boolean highlight, boolean showDiscount) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.highlight = highlight;
        this.showDiscount = showDiscount;
    }

    public RemoteProduct(int seen1, String id, boolean highlight, boolean showDiscount, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1, 2 and 4 stand for id, highlight and showDiscount. Example: seen1 = 3, with
        // showDiscount absent, gives 3 & 7 = 3, so a missing-field exception is raised.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, RemoteProductSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.highlight = highlight;
            this.showDiscount = showDiscount;
        }
    }

    public static final void write$Self(RemoteProduct self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Written in descriptor index order 0, 1, 2, the same indices RemoteProductSerializer
        // decodes.
        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeBooleanElement(serialDesc, 1, self.highlight);
        output.encodeBooleanElement(serialDesc, 2, self.showDiscount);
    }

}
