package com.adcolony.sdk;

/** Stand-in for the AdColony SDK, which no registry here serves: requests fill at once, videos play to their end. */
public class AdColonyReward {
    public boolean success() {
        return true;
    }
}
