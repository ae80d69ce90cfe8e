/*
 * Initializes analytics and Parse once per process, then saves the current Parse installation
 * asynchronously so startup is not blocked.
 */
package com.midator.nyancopter.lib;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseInstallation;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsManager.INSTANCE.init(this);

        Parse.initialize(this);
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }
}
