/*
 * Creates a nend ad view from the configured spot ID and API key and starts loading it at once.
 * Resume and pause do nothing, and onDestroy only drops the view reference.
 */
package com.midator.nyancopter.lib.ad;

import android.app.Activity;
import android.view.View;

import com.midator.nyancopter.lib.Constants;

import net.nend.android.NendAdView;

public class NendRectangleAD implements RectangleAD {

    private NendAdView adView;

    @Override
    public View createView(Activity activity) {
        adView = new NendAdView(activity,
                Constants.NEND_RECTANGLE_SPOT_ID, Constants.NEND_RECTANGLE_API_KEY);
        adView.loadAd();
        return adView;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        adView = null;
    }
}
