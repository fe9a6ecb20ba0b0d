/*
 * Checks under Robolectric how AndroidLauncher lays out its window and carries out the
 * ActionResolver calls: toasts, share intents, interstitials, rewarded video and the connectivity
 * check. Each test gets a freshly set-up activity. Calls the game would make go through fromGame,
 * so they run off the main thread and the main looper is then drained before any assert. Results
 * are read back from Robolectric shadows: started activities, the latest toast, log entries and
 * the connectivity manager's active network.
 */
package com.talnetia.ImpossibelGeometryRush.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.android.gms.ads.AdView;
import com.talnetia.ImpossibelGeometryRush.MainGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private AndroidLauncher launcher;

    @Before
    public void launch() {
        // setup() drives the activity through create, start, resume and visible, so its views and
        // window flags exist before each test.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    /** Runs the call from another thread, as the game's render thread does, then the UI thread. */
    private void fromGame(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        // Work the call posted to the main looper runs only here; without this idle the asserts
        // would not yet see toasts or started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent sharedIntent() {
        // This returns null when nothing was started, which the bad-format test relies on; the
        // send intent itself sits inside the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void launchShowsGameWithBannerOverItFullScreen() {
        ViewGroup content = launcher.findViewById(android.R.id.content);
        RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
        // Game view first, banner second: RelativeLayout draws later children on top, so the
        // banner lies over the game.
        assertEquals(2, layout.getChildCount());
        assertSame(launcher, ((MainGame) launcher.getApplicationListener()).actionResolver);
        assertSame(((AndroidGraphics) launcher.getGraphics()).getView(), layout.getChildAt(0));
        AdView banner = (AdView) layout.getChildAt(1);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        int flags = launcher.getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void showMessageToastsTheText() throws Exception {
        fromGame(() -> launcher.showMessage("first"));
        fromGame(() -> launcher.showMessage("second"));
        // Only the latest toast is read, so this shows the second call still produces its own
        // toast after the first.
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareItWithLevelFormatsTheBody() throws Exception {
        // The body is a format string; level and attempt fill the two %d in order, so 3 and 7 give
        // "Level 3 in 7 tries".
        fromGame(() -> launcher.shareIt(3, 7, "Subject", "Level %d in %d tries"));
        Intent send = sharedIntent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Level 3 in 7 tries", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Level 3 in 7 tries", send.getStringExtra("sms_body"));
        assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareItWithBadFormatSharesNothing() throws Exception {
        // %q is no valid format conversion, so formatting the body fails; then no chooser may be
        // started.
        fromGame(() -> launcher.shareIt(3, 7, "Subject", "Level %d in %q tries"));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void shareItSendsTheBody() throws Exception {
        fromGame(() -> launcher.shareIt("Subject", "Body"));
        Intent send = sharedIntent();
        assertEquals("text/plain", send.getType());
        assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Body", send.getStringExtra("sms_body"));
        assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void showInterstitialsShowsTheLoadedAd() throws Exception {
        fromGame(launcher::showInterstitials);
        // InterstitialAd.show writes one line under the Ads tag, so exactly one entry means one
        // interstitial was shown, here with no preload first.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void preloadedInterstitialIsShown() throws Exception {
        fromGame(launcher::preloadInterstitials);
        fromGame(launcher::showInterstitials);
        // Still one entry: preloading shows nothing by itself, and the later show shows only once.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void watchedVideoRewardsThePlayerUntilReset() throws Exception {
        assertFalse(launcher.playerRewarded());
        fromGame(launcher::showAdColonyVideo);
        assertTrue(launcher.playerRewarded());
        // Called directly on the test thread; the flag must drop back to false.
        launcher.resetReward();
        assertFalse(launcher.playerRewarded());
    }

    @Test
    public void onlyAConnectedNetworkIsInternet() {
        // Robolectric's default active network is connected, so this starts true.
        assertTrue(launcher.isInternetConnection());
        ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(launcher.isInternetConnection());
        // No active network at all must also count as no internet.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(launcher.isInternetConnection());
    }
}
