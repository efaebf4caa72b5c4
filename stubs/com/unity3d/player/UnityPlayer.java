// Stand-in for Unity's player, the engine that hosts the game (not rebuilt here): only what
// AndroidBridge uses. It prints each message that would reach the game.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /** The game's activity; null until the game sets it. */
    public static Activity currentActivity;

    /**
     * Only prints; Unity calls the named object's method.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + methodName + "(" + message + ")");
    }
}
