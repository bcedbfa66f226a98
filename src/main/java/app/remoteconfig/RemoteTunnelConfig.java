package app.remoteconfig;

import serialization.builtins.n1_2;
import ng.m_2;

@ch.f_2
public final class RemoteTunnelConfig {
    private final String displayName;
    private final String countryCode;
    private final String id;
    private final String config;
    private final int priority;
    /**
     * Holds the serialized public element as an int. isFree reads it as a positive-means-free
     * value.
     */
    private final int publicValue;
    private final boolean isNew;
    private final boolean isDefault;
    private final RemoteInterface remoteInterface;
    public static final RemoteTunnelConfigCompanion Companion = new RemoteTunnelConfigCompanion(null);

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getId() {
        return this.id;
    }

    public final String getConfig() {
        return this.config;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getPublic() {
        return this.publicValue;
    }

    public final boolean isNew() {
        return this.isNew;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final RemoteInterface getInterface() {
        return this.remoteInterface;
    }

    /**
     * True only for a positive value. 0 and negative values are not free.
     */
    public final boolean isFree() {
        return this.publicValue > 0;
    }

    /**
     * The four strings are required, and remoteInterface may be null.
     */
    public RemoteTunnelConfig(String displayName, String countryCode, String id, String config, int priority, int isPublic, boolean isNew, boolean isDefault, RemoteInterface remoteInterface) {
        ec.a_2.o(displayName, "displayName");
        ec.a_2.o(countryCode, "countryCode");
        ec.a_2.o(id, "id");
        ec.a_2.o(config, "config");
        this.displayName = displayName;
        this.countryCode = countryCode;
        this.id = id;
        this.config = config;
        this.priority = priority;
        this.publicValue = isPublic;
        this.isNew = isNew;
        this.isDefault = isDefault;
        this.remoteInterface = remoteInterface;
    }

    // Optional fields whose bit is set in defaultsMask take their default values.
    public RemoteTunnelConfig(String displayName, String countryCode, String id, String config, int priority, int isPublic, boolean isNew, boolean isDefault, RemoteInterface remoteInterface, int defaultsMask, hg.e_2 constructorMarker) {
        // Bits match the seen bits: 64 isNew, 128 isDefault, 256 interface. Here a set bit means
        // use the default, the opposite of seen. For example, mask 192 resets both flags to false
        // and keeps remoteInterface.
        this(displayName, countryCode, id, config, priority, isPublic,
                (defaultsMask & 64) != 0 ? false : isNew,
                (defaultsMask & 128) != 0 ? false : isDefault,
                (defaultsMask & 256) != 0 ? null : remoteInterface);
    }

    /**
     * Decoding constructor. The low six bits (63) must all be set. For example, seen 31 (public
     * missing) gives 31 & 63 = 31, not 63, so it fails. An optional field whose bit is clear gets
     * false or null, whatever value was passed.
     */
    public RemoteTunnelConfig(int seen1, String displayName, String countryCode, String id, String config, int priority, int isPublic, boolean isNew, boolean isDefault, RemoteInterface remoteInterface, n1_2 serializationConstructorMarker) {
        if (63 != (seen1 & 63)) {
            m_2.F(seen1, 63, RemoteTunnelConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.displayName = displayName;
            this.countryCode = countryCode;
            this.id = id;
            this.config = config;
            this.priority = priority;
            this.publicValue = isPublic;
            if ((seen1 & 64) == 0) {
                this.isNew = false;
            } else {
                this.isNew = isNew;
            }

            if ((seen1 & 128) == 0) {
                this.isDefault = false;
            } else {
                this.isDefault = isDefault;
            }

            if ((seen1 & 256) == 0) {
                this.remoteInterface = null;
            } else {
                this.remoteInterface = remoteInterface;
            }

        }
    }

    public static final void write$Self(RemoteTunnelConfig self, eh.b_2 output, dh.g_2 serialDesc) {
        za.b_2 encoder = (za.b_2) output;
        encoder.H(serialDesc, 0, self.displayName);
        encoder.H(serialDesc, 1, self.countryCode);
        encoder.H(serialDesc, 2, self.id);
        encoder.H(serialDesc, 3, self.config);
        // priority and public are each written in two calls: the element index first, then the int
        // value. Keep each pair together and in this order.
        encoder.D(serialDesc, 4);
        encoder.p(self.priority);
        encoder.D(serialDesc, 5);
        encoder.p(self.publicValue);
        // When encoder.m(serialDesc) is true, every optional element is written. Otherwise only a
        // value that differs from its default is written: a true flag or a non-null interface. An
        // omitted element decodes back to the same default.
        if (!encoder.m(serialDesc)) {
            if (self.isNew) {
                encoder.B(serialDesc, 6, self.isNew);
            }
        } else {
            encoder.B(serialDesc, 6, self.isNew);
        }

        if (!encoder.m(serialDesc)) {
            if (self.isDefault) {
                encoder.B(serialDesc, 7, self.isDefault);
            }
        } else {
            encoder.B(serialDesc, 7, self.isDefault);
        }

        if (!encoder.m(serialDesc)) {
            if (self.remoteInterface != null) {
                encoder.j(serialDesc, RemoteInterfaceSerializer.INSTANCE, self.remoteInterface);
            }
        } else {
            encoder.j(serialDesc, RemoteInterfaceSerializer.INSTANCE, self.remoteInterface);
        }

    }

}
