/*
 * Supplies an empty wrap-content LinearLayout and asks the i-mobile SDK to show the rectangle spot
 * inside it. That spot is registered and started earlier, in GameActivity.onCreate. Resume and
 * pause do nothing here, and onDestroy only drops the layout reference.
 */
package com.midator.nyancopter.lib.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midator.nyancopter.lib.Constants;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class ImobileRectangleAD implements RectangleAD {

    private LinearLayout adView;

    @Override
    public View createView(Activity activity) {
        // リニアレイアウトを作成する。
        adView = new LinearLayout(activity);

        // LAYOUT_WIDTHとLAYOUT_HEIGHTはWRAP_CONTENTで作成。
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        adView.setLayoutParams(layoutParam);

        // インライン広告呼び出し
        ImobileSdkAd.showAd(activity, Constants.IMOBILE_RECTANGLE_SPOT_ID, adView);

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
