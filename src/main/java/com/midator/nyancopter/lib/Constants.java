/*
 * Gathers the ad-network and analytics identifiers as compile-time constants, which the activity,
 * application and ad classes read directly.
 */
package com.midator.nyancopter.lib;

public class Constants {

    /**
     * The private constructor keeps this holder from being instantiated, since every member is
     * static.
     */
    private Constants() {
    }

    public static final String ANALYTICS_ID = "YOUR_ANALYTICS_ID";
    public static final String ADMOB_INTERSTITIAL_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public static final String ADMOB_RECTANGLE_UNIT_ID = "YOUR_ADMOB_RECTANGLE_UNIT_ID";
    public static final String ADFURIKUN_RECTANGLE_APP_ID = "YOUR_ADFURIKUN_APP_ID";
    /**
     * Each i-mobile spot registered in GameActivity needs its publisher, media and spot IDs
     * together; the TEXT set feeds the full-screen spot and the RECTANGLE set the inline one.
     */
    public static final String IMOBILE_RECTANGLE_PUBLISHER_ID = "YOUR_IMOBILE_PUBLISHER_ID";
    public static final String IMOBILE_RECTANGLE_MEDIA_ID = "YOUR_IMOBILE_MEDIA_ID";
    public static final String IMOBILE_RECTANGLE_SPOT_ID = "YOUR_IMOBILE_RECTANGLE_SPOT_ID";
    public static final String IMOBILE_TEXT_PUBLISHER_ID = "YOUR_IMOBILE_PUBLISHER_ID";
    public static final String IMOBILE_TEXT_MEDIA_ID = "YOUR_IMOBILE_MEDIA_ID";
    public static final String IMOBILE_TEXT_SPOT_ID = "YOUR_IMOBILE_TEXT_SPOT_ID";
    public static final String NEND_RECTANGLE_API_KEY = "YOUR_NEND_API_KEY";
    /**
     * Kept as an int because NendRectangleAD passes it straight to the NendAdView constructor
     * alongside the API key.
     */
    public static final int NEND_RECTANGLE_SPOT_ID = 0;

}
