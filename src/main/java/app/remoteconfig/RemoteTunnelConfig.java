/*
 * Serializable tunnel entry: four required strings, two required ints, two optional flags and an
 * optional RemoteInterface. The serialized names public and interface map to publicValue and
 * remoteInterface. One constructor takes values directly, one swaps in defaults chosen by a
 * bitmask, and the serialization one requires the first six fields and defaults the rest when
 * their bits are clear. write$Self always writes the required elements and writes optional ones as
 * shouldEncodeElementDefault and their values decide.
 */
package app.remoteconfig;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlinx.serialization.Serializable
public final class RemoteTunnelConfig {
    private final String displayName;
    private final String countryCode;
    private final String id;
    private final String config;
    private final int priority;
    /**
     * Holds the serialized element named public; isFree derives from it.
     */
    private final int publicValue;
    private final boolean isNew;
    private final boolean isDefault;
    /**
     * Null when the interface element was absent or explicitly null, or when a default was
     * requested.
     */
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

    public final boolean isFree() {
        // Any positive value counts as free. Example: publicValue 1 returns true; 0 or -1 returns
        // false.
        return this.publicValue > 0;
    }

    /**
     * Only the four strings are null-checked; remoteInterface may be null.
     */
    public RemoteTunnelConfig(String displayName, String countryCode, String id, String config, int priority, int isPublic, boolean isNew, boolean isDefault, RemoteInterface remoteInterface) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(config, "config");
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
    public RemoteTunnelConfig(String displayName, String countryCode, String id, String config, int priority, int isPublic, boolean isNew, boolean isDefault, RemoteInterface remoteInterface, int defaultsMask, DefaultConstructorMarker constructorMarker) {
        // Bit 64 selects isNew, 128 isDefault and 256 remoteInterface; lower bits are not read, so
        // the first six values always pass through. Example: defaultsMask 320 (64 | 256) forces
        // isNew false and remoteInterface null but keeps isDefault.
        this(displayName, countryCode, id, config, priority, isPublic,
                (defaultsMask & 64) != 0 ? false : isNew,
                (defaultsMask & 128) != 0 ? false : isDefault,
                (defaultsMask & 256) != 0 ? null : remoteInterface);
    }

    public RemoteTunnelConfig(int seen1, String displayName, String countryCode, String id, String config, int priority, int isPublic, boolean isNew, boolean isDefault, RemoteInterface remoteInterface, SerializationConstructorMarker serializationConstructorMarker) {
        // 63 covers bits 1 through 32, one per required element 0 to 5. Example: seen1 = 191 (63 |
        // 128) passes; isNew and remoteInterface take their defaults, isDefault keeps the decoded
        // value.
        if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, RemoteTunnelConfigSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.displayName = displayName;
            this.countryCode = countryCode;
            this.id = id;
            this.config = config;
            this.priority = priority;
            this.publicValue = isPublic;
            // A clear bit means the element was absent, so the same defaults apply as in the
            // bitmask constructor: false, false and null.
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

    public static final void write$Self(RemoteTunnelConfig self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The cast requires an AbstractEncoder; any other CompositeEncoder fails with
        // ClassCastException before anything is written.
        AbstractEncoder encoder = (AbstractEncoder) output;
        encoder.encodeStringElement(serialDesc, 0, self.displayName);
        encoder.encodeStringElement(serialDesc, 1, self.countryCode);
        encoder.encodeStringElement(serialDesc, 2, self.id);
        encoder.encodeStringElement(serialDesc, 3, self.config);
        // Index 4 is announced and its int then written directly; index 5 repeats the pattern for
        // publicValue, so each pair must stay adjacent.
        encoder.encodeElement(serialDesc, 4);
        encoder.encodeInt(self.priority);
        encoder.encodeElement(serialDesc, 5);
        encoder.encodeInt(self.publicValue);
        // When shouldEncodeElementDefault is true, every optional element is written. Otherwise only a
        // value that differs from its default is written: a true flag or a non-null interface. An
        // omitted element decodes back to the same default.
        if (!encoder.shouldEncodeElementDefault(serialDesc, 6)) {
            if (self.isNew) {
                encoder.encodeBooleanElement(serialDesc, 6, self.isNew);
            }
        } else {
            encoder.encodeBooleanElement(serialDesc, 6, self.isNew);
        }

        if (!encoder.shouldEncodeElementDefault(serialDesc, 7)) {
            if (self.isDefault) {
                encoder.encodeBooleanElement(serialDesc, 7, self.isDefault);
            }
        } else {
            encoder.encodeBooleanElement(serialDesc, 7, self.isDefault);
        }

        // The nullable form is used because remoteInterface may be null when defaults are
        // requested.
        if (!encoder.shouldEncodeElementDefault(serialDesc, 8)) {
            if (self.remoteInterface != null) {
                encoder.encodeNullableSerializableElement(serialDesc, 8, RemoteInterfaceSerializer.INSTANCE, self.remoteInterface);
            }
        } else {
            encoder.encodeNullableSerializableElement(serialDesc, 8, RemoteInterfaceSerializer.INSTANCE, self.remoteInterface);
        }

    }

}
