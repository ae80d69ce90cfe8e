package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for a Google Analytics tracker. With automatic activity tracking on, each activity that
 * starts is a screen hit, written to the log.
 */
public class Tracker implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final String trackingId;

    Tracker(Application application, String trackingId) {
        this.application = application;
        this.trackingId = trackingId;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        application.unregisterActivityLifecycleCallbacks(this);
        if (enabled) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only logs the screen hit, named by the activity's class, instead of sending it to Google
        // Analytics.
        Log.d("GoogleAnalytics", "screen hit " + trackingId + ": " + activity.getClass().getName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
