package com.google.android.gms.ads;

/** Stand-in for AdMob, which no registry here serves: no network, ads load at once. */
public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
