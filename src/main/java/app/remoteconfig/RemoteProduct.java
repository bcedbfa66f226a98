package app.remoteconfig;

import serialization.builtins.n1_2;
import ng.m_2;

@ch.f_2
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
        ec.a_2.o(id, "id");
        this.id = id;
        this.highlight = highlight;
        this.showDiscount = showDiscount;
    }

    /**
     * All three elements are required, so seen & 7 must equal 7. For example, seen 3 (showDiscount
     * missing) gives 3, not 7, and the constructor does not return normally.
     */
    public RemoteProduct(int seen1, String id, boolean highlight, boolean showDiscount, n1_2 serializationConstructorMarker) {
        if (7 != (seen1 & 7)) {
            m_2.F(seen1, 7, RemoteProductSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.highlight = highlight;
            this.showDiscount = showDiscount;
        }
    }

    /**
     * All three elements are always written, false flags included, so decoding this output passes
     * the mask 7 check.
     */
    public static final void write$Self(RemoteProduct self, eh.b_2 output, dh.g_2 serialDesc) {
        za.b_2 encoder = (za.b_2) output;
        encoder.H(serialDesc, 0, self.id);
        encoder.B(serialDesc, 1, self.highlight);
        encoder.B(serialDesc, 2, self.showDiscount);
    }

}
