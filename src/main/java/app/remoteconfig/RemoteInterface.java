package app.remoteconfig;

import serialization.builtins.h0_2;
import serialization.builtins.n1_2;
import serialization.builtins.r1_2;
import java.util.Map;
import ng.m_2;

@ch.f_2
public final class RemoteInterface {
    private final String addressPrefix;
    private final Map<String, String> keys;
    public static final RemoteInterfaceCompanion Companion = new RemoteInterfaceCompanion(null);
    /**
     * Slot 0 stays null. Only slot 1, the string-to-string map serializer, is read by the
     * serializer and by write$Self.
     */
    static final ch.b_2[] $childSerializers = new ch.b_2[]{null, new h0_2(r1_2.a, r1_2.a, 1)};

    public final String getAddressPrefix() {
        return this.addressPrefix;
    }

    public final Map<String, String> getKeys() {
        return this.keys;
    }

    public RemoteInterface(String addressPrefix, Map<String, String> keys) {
        ec.a_2.o(addressPrefix, "addressPrefix");
        ec.a_2.o(keys, "keys");
        this.addressPrefix = addressPrefix;
        this.keys = keys;
    }

    /**
     * Decoding constructor: both bits of mask 3 must be set. For example, seen 1 (keys missing)
     * gives 1 & 3 = 1, not 3, so the constructor never returns normally.
     */
    public RemoteInterface(int seen1, String addressPrefix, Map keys, n1_2 serializationConstructorMarker) {
        if (3 != (seen1 & 3)) {
            m_2.F(seen1, 3, RemoteInterfaceSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.addressPrefix = addressPrefix;
            this.keys = keys;
        }
    }

    public static final void write$Self(RemoteInterface self, eh.b_2 output, dh.g_2 serialDesc) {
        ch.b_2[] serializers = $childSerializers;
        za.b_2 encoder = (za.b_2) output;
        // Both elements are always written, in index order 0 then 1.
        encoder.H(serialDesc, 0, self.addressPrefix);
        encoder.G(serialDesc, 1, serializers[1], self.keys);
    }

}
