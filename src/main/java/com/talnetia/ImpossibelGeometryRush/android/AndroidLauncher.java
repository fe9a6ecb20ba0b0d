/*
 * Hosts the libGDX game in an Android activity and acts as its ActionResolver, the bridge the game
 * uses to show ads, share text, show toasts and check connectivity. onCreate sets up the AdMob
 * banner, the AdMob interstitial and AdColony, then places the game view and the banner in one
 * RelativeLayout. Calls that arrive from the game are posted with runOnUiThread before they touch
 * views, intents or ads. The rewarded flag is the only reward state: the AdColony callback sets
 * it, and the game reads it with playerRewarded and clears it with resetReward.
 */
package com.talnetia.ImpossibelGeometryRush.android;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talnetia.ImpossibelGeometryRush.ActionResolver;
import com.talnetia.ImpossibelGeometryRush.MainGame;

public class AndroidLauncher extends AndroidApplication  implements ActionResolver{
    private String ADMOB_ID = "";
    private String BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    private String TEST_DEVICE_ID = "";
    private String ADCOLONY_APP_ID = "appXXXXXXXXXXXXXXXXXX";
    private String ADCOLONY_ZONE_ID = "vzXXXXXXXXXXXXXXXXXX";
    private InterstitialAd mAdInterstitial = null;
    private AdView mAdView = null;
    private AdRequest mAdRequest = null;
    private Toast toast;

	/**
	 * Set by the AdColony reward callback and read by the game, so it can be written and read on
	 * different threads; it stays true until resetReward clears it.
	 */
	private boolean rewarded;

    // Inizializza l'AdView ( banner overlay in the bottom right corner )

    private void initAdView(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These rules anchor the banner to the bottom-right corner of the RelativeLayout that
        // onCreate builds.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER); // Here you can create your own size of the banner ( see googl AdSize documentation )
        mAdView.setAdUnitId(BANNER_ID);
        mAdView.setLayoutParams(params);
        AdRequest.Builder builder = new AdRequest.Builder();
        // A test device is added to the request only when an id has been set.
        if (!TEST_DEVICE_ID.isEmpty()){
            builder = builder.addTestDevice(TEST_DEVICE_ID);
        }
        mAdView.loadAd(builder.build());


        // Retry loading the banner if it fails

        mAdView.setAdListener(new AdListener()
        {

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // The retry reuses mAdRequest, which initAdInterstitial builds, so onCreate must
                // keep calling initAdInterstitial. Each failure starts another load right away,
                // with no delay or limit.
                mAdView.loadAd(mAdRequest);
                super.onAdFailedToLoad(errorCode);
            }
        });
    }
    private void initAdInterstitial() {
        mAdInterstitial  = new InterstitialAd(this);
        mAdInterstitial.setAdUnitId(INTERSTITIAL_ID);
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!TEST_DEVICE_ID.isEmpty()){
            builder = builder.addTestDevice(TEST_DEVICE_ID);
        }
        // The request is kept in a field so the interstitial listener and the banner retry can
        // both reuse it.
        mAdRequest = builder.build();
        mAdInterstitial.loadAd(mAdRequest);

        mAdInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdInterstitial.loadAd(mAdRequest);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                // An AdMob interstitial can be shown only once, so a new one is loaded on close;
                // the next showInterstitial then finds a loaded ad.
                mAdInterstitial.loadAd(mAdRequest);
                super.onAdClosed();
            }
        });
    }
    /**
     * Configures AdColony. A video watched to its end rewards the player.
     */
    private void initAdColony() {
        AdColony.configure(this, ADCOLONY_APP_ID, ADCOLONY_ZONE_ID);
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward reward) {
                // Only a successful reward sets the flag; this callback never sets it back to
                // false.
                if (reward.success()) {
                    rewarded = true;
                }
            }
        });
    }
    public void showInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
               	// If no interstitial has finished loading, the call does nothing and the player
               	// sees no ad.
               	if (mAdInterstitial.isLoaded())
               	{
               		mAdInterstitial.show();
               	}
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toast = new Toast(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        initAdView();
        initAdInterstitial();
        initAdColony();
        RelativeLayout layout = new RelativeLayout(this);
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // The activity is passed into MainGame as its ActionResolver, so the game's ad, share and
        // toast calls come back to the methods below.
        View gameView = initializeForView(new MainGame(this),config);
        // A RelativeLayout draws later children on top, so adding the banner after the game view
        // makes it overlay the game.
        layout.addView(gameView);
        layout.addView(mAdView);
        setContentView(layout);
    }



    @Override
    public void shareIt(final int level,final int attempt,final String subjectStr,final String body) {
        try{
            // The body is used as a format string with level and attempt. For example, "Level %d
            // in %d tries" with level 3 and attempt 12 gives "Level 3 in 12 tries". A bad format
            // is caught below, but errors inside run() happen later on the UI thread, outside this
            // try.
            final String bodyStr = String.format(body, level,attempt);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, bodyStr);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subjectStr);
                    // sms_body carries the same text for SMS apps, which read that extra instead
                    // of EXTRA_TEXT.
                    sendIntent.putExtra("sms_body", bodyStr);
                    sendIntent.setType("text/plain");
                    // The chooser lets the user pick which app receives the shared text.
                    startActivity(Intent.createChooser(sendIntent, "Share it"));
                }

            });
        }
        catch (Exception e){
            e.printStackTrace();
            System.out.println("EXCEPTION on  shareIt():" + e.getMessage());
        }
    }
    /**
     * Same as the overload above, except the body is sent as given, without formatting.
     */
    @Override
    public void shareIt(final String subjectStr,final String bodyStr) {
        try{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, bodyStr);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subjectStr);
                    sendIntent.putExtra("sms_body", bodyStr);
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share it"));
                }

            });
        }
        catch (Exception e){
            e.printStackTrace();
            System.out.println("EXCEPTION on  shareIt():" + e.getMessage());
        }
    }

    @Override
    public void preloadInterstitials() {
        try{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds a new request here instead of reusing mAdRequest, and replaces
                    // whatever interstitial was loaded.
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice(ADMOB_ID).build();
                    mAdInterstitial.loadAd(adRequest);
                }

            });
        }
        catch (Exception e){
            e.printStackTrace();
            System.out.println("EXCEPTION on INTERSTITIAL preloadInterstitial:" + e.getMessage());
        }
    }

    @Override
    public void showInterstitials() {
        // Kept as a separate entry point for the ActionResolver interface; it forwards to
        // showInterstitial.
        showInterstitial();
    }

    @Override
    public void showAdColonyVideo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only onRequestFilled is handled, so a video is shown as soon as one is available
                // and nothing happens otherwise. The reward comes back through the listener set in
                // initAdColony.
                AdColony.requestInterstitial(ADCOLONY_ZONE_ID, new AdColonyInterstitialListener() {
                    @Override
                    public void onRequestFilled(AdColonyInterstitial ad) {
                        ad.show();
                    }
                });
            }
        });
    }

    @Override
    public boolean playerRewarded() {
        // Stays true after one rewarded video until the game calls resetReward.
        return rewarded;
    }

    @Override
    public boolean isInternetConnection() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which this reports as
        // no connection.
        return info != null && info.isConnected();
    }

    @Override
    public void resetReward() {
        rewarded = false;
    }

    @Override
    public void showMessage(final String msg) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The Toast created in onCreate has no view, so the first message goes through
                // makeText. Later messages reuse that toast with setText, which replaces its text
                // instead of stacking new toasts.
                if (toast.getView() == null) {
                    toast = Toast.makeText(AndroidLauncher.this, msg, Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    toast.setText(msg);
                    toast.show();
                }
            }
        });
    }


    /**
     * Only defers to AndroidApplication, which pauses and resumes the libGDX game loop.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
