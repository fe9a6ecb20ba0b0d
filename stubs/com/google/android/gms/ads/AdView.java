package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for AdMob, which no registry here serves: no network, ads load at once. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
