/*
 * A single shared instance whose init creates a Google Analytics tracker for
 * Constants.ANALYTICS_ID and turns on automatic activity tracking, so screens are counted without
 * calls in each activity.
 */
package com.midator.nyancopter.lib;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

public enum AnalyticsManager {
    INSTANCE;

    /**
     * Tracks each activity of the game as a screen from the start.
     */
    public void init(Context context) {
        GoogleAnalytics.getInstance(context).newTracker(Constants.ANALYTICS_ID).enableAutoActivityTracking(true);
    }
}
