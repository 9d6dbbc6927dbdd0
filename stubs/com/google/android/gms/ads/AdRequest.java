package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request (ads are not rebuilt here): the builder only collects the
 * test devices it is given.
 */
public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Ignores the ID, unlike the library.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
