/*
 * Builds an Adfurikun rotating ad as a 300x250 dp rectangle for AdManager and forwards the
 * activity's resume, pause and destroy to it. createView must run before the other methods,
 * because they use the view it stores.
 */
package com.midator.nyancopter.lib.ad;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.midator.nyancopter.lib.Constants;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

public class AdfurikunRectangleAD implements RectangleAD {

    private AdfurikunLayout adView;

    @Override
    public View createView(Activity activity) {
        // 現サイズ
        int currentWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, activity.getResources().getDisplayMetrics());
        int currentHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, activity.getResources().getDisplayMetrics());

        // Sized to 300x250 dp to match the other rectangles, for example 600x500 px at density
        // 2.0.
        adView = new AdfurikunLayout(activity);
        adView.setLayoutParams(new ViewGroup.LayoutParams(currentWidth, currentHeight));
        adView.setAdfurikunAppKey(Constants.ADFURIKUN_RECTANGLE_APP_ID);

        // Rotation starts and onResume is called here because AdManager forwards onResume only on
        // later activity resumes, not at creation.
        adView.startRotateAd();
        adView.onResume();

        return adView;
    }

    @Override
    public void onResume() {
        adView.onResume();
    }

    @Override
    public void onPause() {
        adView.onPause();
    }

    @Override
    public void onDestroy() {
        // adView is null after this, so another createView has to come before any onResume or
        // onPause.
        adView.destroy();
        adView = null;
    }
}
