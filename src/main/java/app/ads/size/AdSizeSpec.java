/*
 * Holds an ad format code with a width and height, built either from explicit values or from a zzq
 * size parcel. fromAdSize checks the parcel's flags in a fixed order to pick the format.
 */
package app.ads.size;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.internal.client.zzq;

/**
 * Ad format code together with its width and height.
 */
public final class AdSizeSpec {

    /**
     * Format codes stored in mode. Code 0 also occurs, from fromAdSize and the variant
     * constructor, always with zero dimensions.
     */
    private static final int FORMAT_FLUID = 3;
    private static final int FORMAT_FULL_WIDTH = 2;
    private static final int FORMAT_FIXED = 1;

    public int mode;
    public int width;
    public int height;

    /**
     * The fields already default to 0, so every variant leaves the object zeroed. Variant 2 just
     * assigns the zeros explicitly.
     */
    public AdSizeSpec(int variant) {
        if (variant != 2) {
            return;
        }
        mode = 0;
        height = 0;
        width = 0;
    }

    public AdSizeSpec(int format, int modelWidth, int modelHeight) {
        this.mode = format;
        this.width = modelWidth;
        this.height = modelHeight;
    }

    /**
     * Unlike the three-argument constructor, this one takes height before width. The last argument
     * is ignored and only selects the overload.
     */
    public AdSizeSpec(int format, int modelHeight, int modelWidth, int unused) {
        this.mode = format;
        this.height = modelHeight;
        this.width = modelWidth;
    }

    public AdSizeSpec(int format, int modelHeight, int modelWidth, Object unused) {
        this.mode = format;
        this.height = modelHeight;
        this.width = modelWidth;
    }

    public AdSizeSpec() {}

    /** Builds a spec from the flags and dimensions of an ad size parcel. */
    public static AdSizeSpec fromAdSize(@NonNull zzq source) {
        // The first flag that is true wins, so zzd beats zzi and zzh. Only the fallback case
        // copies dimensions, taking width from zzf and height from zzc.
        if (source.zzd) {
            return new AdSizeSpec(FORMAT_FLUID, 0, 0);
        } else if (source.zzi) {
            return new AdSizeSpec(FORMAT_FULL_WIDTH, 0, 0);
        } else if (source.zzh) {
            return new AdSizeSpec(0, 0, 0);
        } else {
            return new AdSizeSpec(FORMAT_FIXED, source.zzf, source.zzc);
        }
    }

    public boolean isFluid() {
        return mode == FORMAT_FLUID;
    }
}
