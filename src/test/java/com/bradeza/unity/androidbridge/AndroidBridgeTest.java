/*
 * Drives the AndroidBridge instance under Robolectric and checks, in order, what it sends to the
 * game and to the ad middleware, by capturing standard output where the UnityPlayer and
 * middleClass classes used here print each call. setUp gives UnityPlayer a fresh activity and
 * points System.out at a buffer. sent() filters and drains that buffer, so each call sees only
 * what was printed since the previous one. tearDown restores stdout, clears the activity and puts
 * a plain middleClass back into its private static field, undoing any override a test installed
 * through reflection.
 */
package com.bradeza.unity.androidbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import a.b.c.MiddleADCallBack;
import a.b.c.middleClass;

import android.app.Activity;

import com.game.vivo.BuildConfig;
import com.game.vivo.Manifest;
import com.unity3d.player.UnityPlayer;

import gu.android.AppVersion;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidBridgeTest {
    /**
     * Kept so tearDown can put the real stdout back; otherwise later tests would keep printing
     * into this instance's buffer.
     */
    private final PrintStream systemOut = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The bridge comes from getInstance, not a constructor; setUp and tearDown reset only the
     * activity and the middleware around it, never the bridge itself.
     */
    private final AndroidBridge bridge = AndroidBridge.getInstance();

    @Before
    public void setUp() {
        // A fresh, set-up activity for each test; the delivery test shows the bridge drops
        // messages when this is null.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void tearDown() throws Exception {
        System.setOut(systemOut);
        UnityPlayer.currentActivity = null;
        // Without this, a subclass installed by setMiddleware would stay in the middleware field
        // for later tests.
        setMiddleware(new middleClass());
    }

    /** What reached the game and the middleware since the last call, in order. */
    private List<String> sent() {
        List<String> lines = new ArrayList<>();
        // Output is split on \n only, and any other printed line is dropped; UnitySendMessage
        // lines lose their prefix, giving e.g. "IronSourceEvents.onEvent()", while middleClass
        // lines keep theirs so the two sources stay apart.
        for (String line : out.toString().split("\n")) {
            if (line.startsWith("UnitySendMessage ")) {
                lines.add(line.substring("UnitySendMessage ".length()));
            } else if (line.startsWith("middleClass ")) {
                lines.add(line);
            }
        }
        // Draining makes calls independent: the second assertRewardedVideo in the placement test
        // sees only the second video's lines.
        out.reset();
        return lines;
    }

    private static void setMiddleware(middleClass middleware) throws Exception {
        // Replaces the private static field that getInstance returns, so later getInstance() calls
        // get the given object; this relies on the field being named instance.
        Field instance = middleClass.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, middleware);
    }

    private void assertRewardedVideo(String placement) {
        List<String> lines = sent();
        // The impression event carries a varying auction id, so it is matched by prefix and
        // removed at index 1, fixing it as the second line; the middleware line and seven fixed
        // events are then compared exactly.
        assertTrue(lines.remove(1).startsWith("IronSourceEvents.onImpressionSuccess({\"auctionId\":"));
        assertEquals(Arrays.asList(
                "middleClass Video true: video plays to its end",
                "IronSourceEvents.onRewardedVideoAdOpened()",
                "IronSourceEvents.onRewardedVideoAvailabilityChanged(false)",
                "IronSourceEvents.onRewardedVideoAdStarted()",
                "IronSourceEvents.onRewardedVideoAvailabilityChanged(true)",
                "IronSourceEvents.onRewardedVideoAdEnded()",
                "IronSourceEvents.onRewardedVideoAdRewarded({\"placement_reward_name\":\"Virtual Item\","
                        + "\"placement_reward_amount\":\"1\",\"placement_name\":\"" + placement + "\",\"placement_id\":\"22\"})",
                "IronSourceEvents.onRewardedVideoAdClosed()"), lines);
    }

    @Test
    public void interstitialReportsReadyThenShowsInOrder() {
        bridge.loadInterstitial();
        assertTrue(bridge.isInterstitialReady());
        bridge.showInterstitial();
        // Two ready events come before the show sequence, and the middleware's InsertAD(false)
        // line comes last, after Closed, unlike the video, where the middleware line comes first.
        assertEquals(Arrays.asList(
                "IronSourceEvents.onInterstitialAdReady()",
                "IronSourceEvents.onInterstitialAdReady()",
                "IronSourceEvents.onInterstitialAdOpened()",
                "IronSourceEvents.onInterstitialAdShowSucceeded()",
                "IronSourceEvents.onInterstitialAdClicked()",
                "IronSourceEvents.onInterstitialAdClosed()",
                "middleClass InsertAD false: interstitial shown"), sent());
    }

    @Test
    public void rewardedVideoSendsEightEventsNamingThePlacement() {
        assertTrue(bridge.isRewardedVideoAvailable());
        bridge.showRewardedVideo("Shop");
        assertRewardedVideo("Shop");
        // The no-argument overload reports an empty placement_name, hence assertRewardedVideo("").
        bridge.showRewardedVideo();
        assertRewardedVideo("");
    }

    @Test
    public void rewardedVideoWithoutRewardSendsNothing() throws Exception {
        // Video reports no reward and prints nothing, so an empty result proves the bridge sends
        // no event at all, not even Opened, when ADreward(false) arrives.
        setMiddleware(new middleClass() {
            @Override
            public void Video(boolean b, MiddleADCallBack callBack) {
                callBack.ADreward(false);
            }
        });
        bridge.showRewardedVideo();
        bridge.showRewardedVideo("Shop");
        assertEquals(Collections.emptyList(), sent());
    }

    @Test
    public void deliverySendsNullAsEmptyPrintsFailuresAndDropsWithoutActivity() {
        // A null message reaches the game as empty parentheses.
        bridge.sendUnityEvent("onEvent", null);
        assertEquals(Arrays.asList("IronSourceEvents.onEvent()"), sent());

        PrintStream systemErr = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setErr(new PrintStream(err, true));
        // A println that throws makes delivery to the game fail; since there is no catch here, the
        // bridge must catch it itself and print the exception to stderr.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                throw new IllegalStateException("game unreachable");
            }
        });
        try {
            bridge.sendUnityEvent("onEvent", "payload");
        } finally {
            System.setErr(systemErr);
            // Back to a normal stream over out, so the next sent() works.
            System.setOut(new PrintStream(out, true));
        }
        assertTrue(err.toString().contains("IllegalStateException: game unreachable"));

        // With no activity the call still returns normally, and nothing is sent.
        UnityPlayer.currentActivity = null;
        bridge.sendUnityEvent("onEvent", "payload");
        assertEquals(Collections.emptyList(), sent());
    }

    @Test
    public void callsLeftAloneSendNothingAndAnswerAsWritten() {
        // Every call below must print nothing, and the three getters must answer false or an empty
        // string.
        bridge.init("key", new String[] {"REWARDED_VIDEO"});
        bridge.shouldTrackNetworkState(true);
        bridge.setClientSideCallbacks(true);
        bridge.showInterstitial("Home");
        bridge.loadBanner("Home", 0, 320, 50, "BANNER");
        bridge.displayBanner();
        bridge.hideBanner();
        bridge.destroyBanner();
        bridge.onPause();
        bridge.onResume();
        bridge.setPluginData("Unity", "7.2", "2021");
        bridge.setUserId("user");
        bridge.validateIntegration();
        assertFalse(bridge.isBannerPlacementCapped("Home"));
        assertEquals("", bridge.getPlacementInfo("Home"));
        assertEquals("", bridge.getAdvertiserId());
        assertEquals(Collections.emptyList(), sent());
    }

    @Test
    public void identityAgreesAcrossBuildConfigAppVersionAndManifest() {
        // Ties three separately declared sets of constants together: the version code and name
        // must match, and the TT_PANGOLIN permission must start with APPLICATION_ID followed by a
        // dot.
        assertEquals(BuildConfig.VERSION_CODE, AppVersion.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, AppVersion.versionName);
        assertTrue(Manifest.permission.TT_PANGOLIN.startsWith(BuildConfig.APPLICATION_ID + "."));
    }
}
