/*
 * Owns one rectangle ad at a time plus an AdMob interstitial. showRectangleAD builds a hidden
 * scrolling container when none exists, fills it with a RectangleAD picked by weighted random
 * choice from the loaded ratios, and then places it below the GUI and shows it. hideRectangleAD
 * only toggles visibility. removeRectangleAD and onDestroy release the ad and clear both fields,
 * so the next show rebuilds. The interstitial reloads itself whenever it is closed, and showing it
 * clears StateManager's pop-up flag.
 */
package com.midator.nyancopter.lib.ad;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.midator.nyancopter.lib.Constants;
import com.midator.nyancopter.lib.StateManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public enum AdManager {

    INSTANCE;

    /**
     * This is null until createRectangleAD runs and again after onDestroy, and showRectangleAD
     * uses it to tell whether the container is already built.
     */
    private ScrollView scrollViewAD;
    private RectangleAD rectangleAD;
    private InterstitialAd interstitial;

    /**
     * Builds the ad view and adds it to rootView, hidden. The ScrollView lets a rectangle taller
     * than the space below the GUI still be scrolled into view.
     */
    public void createRectangleAD(Activity activity, ViewGroup rootView) {
        rectangleAD = createRectangleAD(activity);

        scrollViewAD = new ScrollView(activity);
        // 8 dp converted to pixels for the current density (16 px at density 2.0), used as top and
        // bottom padding.
        int paddingAD = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, activity.getResources().getDisplayMetrics());
        final LinearLayout layoutAD = new LinearLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams
                .MATCH_PARENT);
        layoutAD.setPadding(0, paddingAD, 0, paddingAD);
        layoutAD.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutAD.setLayoutParams(layoutParams);
        layoutAD.addView(rectangleAD.createView(activity));
        scrollViewAD.addView(layoutAD);
        scrollViewAD.setVisibility(View.GONE);
        rootView.addView(scrollViewAD);
    }

    public void showRectangleAD(Activity activity, ViewGroup rootView, int heightGUI) {
        if (scrollViewAD == null) {
            createRectangleAD(activity, rootView);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams
                .MATCH_PARENT);
        // Offsetting by the GUI height keeps the ad below that area; for example, heightGUI 120
        // starts the container 120 px down.
        layoutParams.topMargin = heightGUI;
        scrollViewAD.setLayoutParams(layoutParams);
        scrollViewAD.setVisibility(View.VISIBLE);
    }

    public void hideRectangleAD() {
        if (scrollViewAD != null) {
            scrollViewAD.setVisibility(View.GONE);
        }
    }

    public void removeRectangleAD(ViewGroup rootView) {
        // Captured before onDestroy nulls scrollViewAD, so the view can still be detached from
        // rootView afterwards.
        ScrollView container = scrollViewAD;
        if (container != null) {
            onDestroy();
            rootView.removeView(container);
        }
    }

    /**
     * Each call replaces the previous interstitial. Closing a shown ad starts a fresh load with
     * the same context, so one is normally ready for showInterstitial.
     */
    public void loadInterstitial(final Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(Constants.ADMOB_INTERSTITIAL_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial(context);
            }
        });
    }

    public void showInterstitial() {
        // Does nothing until the ad has loaded. The flag is cleared before showing so that
        // returning from the interstitial does not also bring up the i-mobile pop-up.
        if (interstitial.isLoaded()) {
            StateManager.INSTANCE.canShowPopupAd = false;
            interstitial.show();
        }
    }

    public void onResume() {
        if (rectangleAD != null) {
            rectangleAD.onResume();
        }
    }

    public void onPause() {
        if (rectangleAD != null) {
            rectangleAD.onPause();
        }
    }

    /**
     * Also called by removeRectangleAD. Nulling rectangleAD turns later onResume and onPause calls
     * into no-ops, and nulling scrollViewAD lets a new activity build its own container.
     */
    public void onDestroy() {
        if (rectangleAD != null) {
            rectangleAD.onDestroy();
            rectangleAD = null;
        }
        scrollViewAD = null;
    }

    private RectangleAD createRectangleAD(final Context context) {
        RectangleAD rectangleAD;
        // Maps the chosen type to one of the four rectangle implementations.
        switch (getADType(context)) {
            case NEND_RECTANGLE:
                rectangleAD = new NendRectangleAD();
                break;
            case IMOBILE_RECTANGLE:
                rectangleAD = new ImobileRectangleAD();
                break;
            case ADMOB_RECTANGLE:
                rectangleAD = new AdMobRectangleAD();
                break;
            case ADFURIKUN_RECTANGLE:
                rectangleAD = new AdfurikunRectangleAD();
                break;
            default:
                throw new UnsupportedOperationException("Unknown ad type.");
        }
        return rectangleAD;
    }

    private AdType getADType(final Context context) {
        List<AdRatio> adRatioList;
        try {
            adRatioList = AdRatioLoader.getAdRatio(context);
        } catch (Exception e) {
            return AdType.ADMOB_RECTANGLE;
        }

        if (adRatioList != null) {
            // Pick an ad type by weighted random choice over the cumulative ratios
            int chance = (int) (Math.random() * 100) + 1;
            int count = 0;
            for (AdRatio adRatio : adRatioList) {
                count += adRatio.ratio;
                if (chance <= count) {
                    return adRatio.type;
                }
            }
            return AdType.ADMOB_RECTANGLE;
        }

        // A null list also selects AdMob.
        return AdType.ADMOB_RECTANGLE;
    }
}
