package com.google.android.gms.ads;

/** Stand-in for AdMob, which no registry here serves: no network, ads load at once. */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
