/*
 * Runs the game's interstitial and rewarded-video calls once, printing the two readiness answers
 * between the lines UnityPlayer prints, for reading rather than checking.
 */
package com.bradeza.unity.androidbridge;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does Unity's part: sets the game's activity, then calls the bridge as the game's ad scripts do.
 * What reaches IronSourceEvents shows in the UnityPlayer stand-in's lines. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidBridge bridge = AndroidBridge.getInstance();
        bridge.loadInterstitial();
        System.out.println("isInterstitialReady: " + bridge.isInterstitialReady());
        bridge.showInterstitial();
        System.out.println("isRewardedVideoAvailable: " + bridge.isRewardedVideoAvailable());
        // The first call reports an empty placement name and the second "Shop".
        bridge.showRewardedVideo();
        bridge.showRewardedVideo("Shop");
    }
}
