package com.adcolony.sdk;

/** Stand-in for the AdColony SDK, which no registry here serves: requests fill at once, videos play to their end. */
public class AdColonyInterstitial {
    /** Plays the video to its end, which earns the reward. */
    public void show() {
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward());
        }
    }
}
