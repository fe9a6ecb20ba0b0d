package com.google.android.gms.ads;

/** Stand-in for AdMob, which no registry here serves: no network, ads load at once. */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
