package com.adcolony.sdk;

/** Stand-in for the AdColony SDK, which no registry here serves: requests fill at once, videos play to their end. */
public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial ad);
}
