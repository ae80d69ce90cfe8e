package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the i-mobile SDK. A spot shows only once it is registered and started: the popup
 * is logged, and the inline ad is a plain yellow view put into the given layout.
 */
public class ImobileSdkAd {

    private static final String TAG = "i-mobile";
    private static final Set<String> registeredSpots = new HashSet<>();
    private static final Set<String> startedSpots = new HashSet<>();

    public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
        registeredSpots.add(spotId);
    }

    public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
        registeredSpots.add(spotId);
    }

    public static void start(String spotId) {
        if (registeredSpots.contains(spotId)) {
            startedSpots.add(spotId);
            Log.d(TAG, "started: " + spotId);
        }
    }

    public static void showAd(Activity activity, String spotId) {
        if (startedSpots.contains(spotId)) {
            Log.d(TAG, "popup shown: " + spotId);
        }
    }

    public static void showAd(Activity activity, String spotId, ViewGroup layout) {
        // No ad is fetched: a started spot gets a plain yellow view with a minimum height of 500
        // px, whereas i-mobile loads a real ad into the layout.
        if (startedSpots.contains(spotId)) {
            View adView = new View(activity);
            adView.setBackgroundColor(Color.YELLOW);
            adView.setMinimumHeight(500);
            layout.addView(adView);
            Log.d(TAG, "inline shown: " + spotId);
        }
    }

    public static void activityDestory() {
        registeredSpots.clear();
        startedSpots.clear();
        Log.d(TAG, "ended");
    }
}
