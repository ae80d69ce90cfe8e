/*
 * Wraps an AdMob medium-rectangle AdView behind RectangleAD and sends the load request as soon as
 * the view is created. Lifecycle calls pass straight to adView, so createView must run before
 * onResume, onPause or onDestroy. Once onDestroy has run, the instance needs a new createView
 * before its other lifecycle calls can be used.
 */
package com.midator.nyancopter.lib.ad;

import android.app.Activity;
import android.view.View;

import com.midator.nyancopter.lib.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobRectangleAD implements RectangleAD {

    private AdView adView;

    @Override
    public View createView(Activity activity) {
        adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(Constants.ADMOB_RECTANGLE_UNIT_ID);
        // 広告リクエスト行う
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // 広告読み込み
        adView.loadAd(adRequest);

        return adView;
    }

    @Override
    public void onResume() {
        adView.resume();
    }

    @Override
    public void onPause() {
        adView.pause();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        adView = null;
    }
}
