package com.google.android.gms.analytics;

import android.app.Application;
import android.content.Context;

/** Stand-in for Google Analytics: it makes trackers that write their hits to the log. */
public class GoogleAnalytics {

    private final Application application;

    private GoogleAnalytics(Application application) {
        this.application = application;
    }

    /**
     * Returns a new instance on each call, whereas Google Analytics returns one shared instance.
     */
    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics((Application) context.getApplicationContext());
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(application, trackingId);
    }
}
