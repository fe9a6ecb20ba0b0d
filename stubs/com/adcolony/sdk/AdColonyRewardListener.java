package com.adcolony.sdk;

/** Stand-in for the AdColony SDK, which no registry here serves: requests fill at once, videos play to their end. */
public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
