// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// here serves.
package com.google.firebase.remoteconfig;

/** How often remote config may be fetched. */
public final class FirebaseRemoteConfigSettings {
    /**
     * No getter here, unlike the real settings, which expose getMinimumFetchIntervalInSeconds and
     * a fetch timeout.
     */
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 3600;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
            }
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
