package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/** Stand-in for AdMob's banner: a plain blue view of the ad's size that logs its calls. */
public class AdView extends View {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.BLUE);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs; no ad is requested, unlike AdMob, which fetches and draws one.
     */
    public void loadAd(AdRequest adRequest) {
        log("load");
    }

    public void resume() {
        log("resume");
    }

    public void pause() {
        log("pause");
    }

    public void destroy() {
        log("destroy");
    }

    private void log(String what) {
        Log.d("AdMob", "rectangle " + what + ": " + adUnitId);
    }
}
