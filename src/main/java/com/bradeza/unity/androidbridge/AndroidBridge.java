package com.bradeza.unity.androidbridge;

import a.b.c.MiddleADCallBack;
import a.b.c.middleClass;

import android.text.TextUtils;

import com.unity3d.player.UnityPlayer;

/**
 * Singleton answering the game's ad calls by sending messages to the IronSourceEvents game object.
 * Most of these calls do nothing here.
 */
public class AndroidBridge {
    private final int BANNER_POSITION_TOP = 1;
    private final String ERROR_CODE = "error_code";
    private final String ERROR_DESCRIPTION = "error_description";
    private final String IRONSOURCE_EVENT_GAMEOBJECT = "IronSourceEvents";
    private final String PLACEMENT_NAME = "placement_name";
    private final String REWARD_AMOUNT = "reward_amount";
    private final String REWARD_NAME = "reward_name";
    
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    public static final AndroidBridge mInstance = new AndroidBridge();
    public static AndroidBridge getInstance() {
        synchronized (AndroidBridge.class) {
            return mInstance;
        }
    }
    
    private AndroidBridge() {
        // Runs during class initialization. getAdvertiserId always returns "" here.
        System.out.println("GDSDK_mobad AndroidBridge getAdvertiserId : " + getAdvertiserId());
    }
    
    /*
     *init
     */
    
    public void init(String str, String[] strs) {
        //看一下有没有什么初始化需要发
    }
    
    public void shouldTrackNetworkState(boolean b) {
    }
    
    public void setClientSideCallbacks(boolean b) {
    }
    
    /*
     *Interstitial
     */
    
    public void loadInterstitial() {
        // Reports ready at once without loading anything.
        sendUnityEvent("onInterstitialAdReady", "");
    }
    
    /**
     * Always true, and every query sends the ready event again.
     */
    public boolean isInterstitialReady() {
        sendUnityEvent("onInterstitialAdReady", "");
        return true;
    }
    
    public void showInterstitial(String placement) {
    }
    
    public void showInterstitial() {
        // The game gets opened, show-succeeded, clicked and closed, in that order, before
        // InsertAD(false) is called. It never waits on the ad itself.
        onInterstitialAdOpened();
        onInterstitialAdShowSucceeded();
        onInterstitialAdClicked();
        onInterstitialAdClosed();
        middleClass.getInstance().InsertAD(false);
    }
    
    /*
     * InterstitialListener
     */
    
    public void onInterstitialAdOpened() {
        sendUnityEvent("onInterstitialAdOpened", "");
    }
    
    public void onInterstitialAdClosed() {
        sendUnityEvent("onInterstitialAdClosed", "");
    }
    
    public void onInterstitialAdShowSucceeded() {
        sendUnityEvent("onInterstitialAdShowSucceeded", "");
    }
    
    public void onInterstitialAdShowFailed() {
        sendUnityEvent("onInterstitialAdShowFailed", "");
    }
    
    public void onInterstitialAdClicked() {
        sendUnityEvent("onInterstitialAdClicked", "");
    }
    
    /*
     * banner
     */
    
    public void loadBanner(String str, int i, int i2, int i3, String str2) {
    }
    
    private void loadAndShowBanner(String str, int i, int i2, int i3, String str2) {
    }
    
    public boolean isBannerPlacementCapped(String placement) {
        return false;
    }
    
    public void destroyBanner() {
    }
    
    public void displayBanner() {
    }
    
    public void hideBanner() {
    }
    
    /*
     * RewardedVideo
     */
    public boolean isRewardedVideoAvailable() {
        // Always true, so the game always treats a video as available.
        return true;
    }
    
    public void showRewardedVideo() {
        System.out.println("GDSDK_mobad AndroidBridge showRewardedVideo : ");
        middleClass.getInstance().Video(true, new MiddleADCallBack() {
            @Override
            public void ADreward(boolean rewarded) {
                // Events fire only when ADreward gets true. On false nothing is sent, not even a
                // closed event.
                if (rewarded) {
                    // Availability goes false and then back to true around the start. Rewarded is
                    // always sent before closed.
                    onImpressionSuccess();
                    onRewardedVideoAdOpened();
                    onRewardedVideoAvailabilityChangedFalse();
                    onRewardedVideoAdStarted();
                    onRewardedVideoAvailabilityChangedTrue();
                    onRewardedVideoAdEnded();
                    onRewardedVideoAdRewarded("");
                    onRewardedVideoAdClosed();
                }
            }
        });
    }
    
    public void showRewardedVideo(final String placement) {
        System.out.println("GDSDK_mobad AndroidBridge showRewardedVideo : " + placement);
        middleClass.getInstance().Video(true, new MiddleADCallBack() {
            @Override
            public void ADreward(boolean rewarded) {
                if (rewarded) {
                    onImpressionSuccess();
                    onRewardedVideoAdOpened();
                    onRewardedVideoAvailabilityChangedFalse();
                    onRewardedVideoAdStarted();
                    onRewardedVideoAvailabilityChangedTrue();
                    onRewardedVideoAdEnded();
                    onRewardedVideoAdRewarded(placement);
                    onRewardedVideoAdClosed();
                }
            }
        });
    }
    
    /*
     * RewardedVideoListener
     */
    public final void onImpressionSuccess() {
        // Fixed payload, so every impression reports the same values whatever placement was shown.
        sendUnityEvent("onImpressionSuccess", "{\"auctionId\":\"18197fd5-2b38-11ec-9309-1deec85d81c0_1927851724\",\"adUnit\":\"rewarded_video\",\"country\":\"CN\",\"ab\":\"A\",\"placement\":\"Upgrade_Stars\",\"adNetwork\":\"unityads\",\"instanceName\":\"RV5\",\"instanceId\":\"RV5\",\"revenue\":0.005,\"precision\":\"RATE\",\"lifetimeRevenue\":0.005}");
    }
    
    public final void onRewardedVideoAdOpened() {
        sendUnityEvent("onRewardedVideoAdOpened");
    }
    
    public final void onRewardedVideoAvailabilityChangedFalse() {
        sendUnityEvent("onRewardedVideoAvailabilityChanged", "false");
    }
    
    public final void onRewardedVideoAdStarted() {
        sendUnityEvent("onRewardedVideoAdStarted");
    }
    
    public final void onRewardedVideoAvailabilityChangedTrue() {
        sendUnityEvent("onRewardedVideoAvailabilityChanged", "true");
    }
    
    public final void onRewardedVideoAdEnded() {
        sendUnityEvent("onRewardedVideoAdEnded");
    }
    
    public final void onRewardedVideoAdRewarded(String placement) {
        // Given "Shop", placement_name is "Shop", while amount "1" and placement_id "22" are
        // constant. A null placement becomes the text "null".
        String rewarded = "{\"placement_reward_name\":\"Virtual Item\",\"placement_reward_amount\":\"1\",\"placement_name\":\"" + placement + "\",\"placement_id\":\"22\"}";
        System.out.println("rewarded : " + rewarded);
        sendUnityEvent("onRewardedVideoAdRewarded", rewarded);
    }
    
    public final void onRewardedVideoAdClosed() {
        sendUnityEvent("onRewardedVideoAdClosed");
    }
    
    public String getAdvertiserId() {
        return "";
    }
    
    public void onPause() {
    }
    
    public void onResume() {
    }
    
    public void setPluginData(String str, String str2, String str3) {
    }
    
    public void setUserId(String userId) {
    }
    
    public void validateIntegration() {
    }
    
    public String getPlacementInfo(String placement) {
        return "";
    }

    public void sendUnityEvent(String eventName) {
        // A single-argument event carries an empty payload.
        sendUnityEvent(eventName, "");
    }

    public void sendUnityEvent(String eventName, String payload) {
        try {
            // With no current activity the event is dropped silently.
            if (UnityPlayer.currentActivity != null) {
                // isEmpty is also true for null, so a null payload is sent as "".
                if (TextUtils.isEmpty(payload)) {
                    payload = "";
                }
                // UnitySendMessage delivers to the game object with this exact name.
                UnityPlayer.UnitySendMessage(IRONSOURCE_EVENT_GAMEOBJECT, eventName, payload);
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so callers never see them.
            e.printStackTrace();
        }
    }
}
