/*
 * Hosts the Unity game and drives the ads around its lifecycle. onCreate loads the ad ratios,
 * starts an AdMob interstitial load and registers and starts two i-mobile spots. onResume shows
 * the full-screen i-mobile ad unless StateManager's flag was cleared, then sets the flag again.
 * Pause, resume and destroy are forwarded to AdManager so the rectangle ad follows the activity.
 */
package com.midator.nyancopter.lib;

import android.os.Bundle;
import android.util.Log;

import com.midator.nyancopter.lib.ad.AdManager;
import com.midator.nyancopter.lib.ad.AdRatioLoader;
import com.unity3d.player.UnityPlayerNativeActivity;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class GameActivity extends UnityPlayerNativeActivity {

    private static final String TAG = GameActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d(TAG, "onCreate");
        // Called before any ad is chosen, because AdManager.getADType later asks AdRatioLoader for
        // the ratio list.
        AdRatioLoader.load(this);
        // Load interstitial
        AdManager.INSTANCE.loadInterstitial(this);

        ImobileSdkAd.registerSpotFullScreen(this, Constants.IMOBILE_TEXT_PUBLISHER_ID, Constants.IMOBILE_TEXT_MEDIA_ID, Constants
                .IMOBILE_TEXT_SPOT_ID);
        // Each spot is registered first and then started under the same spot ID.
        ImobileSdkAd.start(Constants.IMOBILE_TEXT_SPOT_ID);
        ImobileSdkAd.registerSpotInline(this, Constants.IMOBILE_RECTANGLE_PUBLISHER_ID, Constants.IMOBILE_RECTANGLE_MEDIA_ID, Constants
                .IMOBILE_RECTANGLE_SPOT_ID);
        ImobileSdkAd.start(Constants.IMOBILE_RECTANGLE_SPOT_ID);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // In the shown code the flag is set to false only by showInterstitial, so resuming after
        // an interstitial skips this pop-up. Resetting the flag afterwards lets the next resume
        // show one.
        if (StateManager.INSTANCE.canShowPopupAd) {
            ImobileSdkAd.showAd(this, Constants.IMOBILE_TEXT_SPOT_ID);
        }
        StateManager.INSTANCE.canShowPopupAd = true;
        AdManager.INSTANCE.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.INSTANCE.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        ImobileSdkAd.activityDestory();
        AdManager.INSTANCE.onDestroy();
        super.onDestroy();
    }
}
