package com.adcolony.sdk;

import android.app.Activity;

/** Stand-in for the AdColony SDK, which no registry here serves: requests fill at once, videos play to their end. */
public class AdColony {
    static AdColonyRewardListener rewardListener;

    public static void configure(Activity activity, String appId, String... zoneIds) {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        listener.onRequestFilled(new AdColonyInterstitial());
    }
}
