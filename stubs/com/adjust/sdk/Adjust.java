// Stand-in for the Adjust SDK's entry point: keeps what it is given in memory, no network.
package com.adjust.sdk;

public final class Adjust {
    private static final AdjustInstance defaultInstance = new AdjustInstance();

    public static AdjustInstance getDefaultInstance() {
        return defaultInstance;
    }

    public static void onCreate(AdjustConfig config) {
        defaultInstance.config = config;
    }

    public static void onResume() {
        defaultInstance.paused = false;
    }

    public static void onPause() {
        defaultInstance.paused = true;
    }

    public static void trackEvent(AdjustEvent event) {
        defaultInstance.track(event);
    }

    public static void trackAdRevenue(AdjustAdRevenue revenue) {
        defaultInstance.track(revenue);
    }
}
