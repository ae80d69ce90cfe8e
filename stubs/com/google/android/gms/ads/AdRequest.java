package com.google.android.gms.ads;

/** Stand-in for an AdMob ad request. */
public class AdRequest {

    public static class Builder {
        /**
         * The device id is dropped, whereas AdMob would serve test ads to that device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
