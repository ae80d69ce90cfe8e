package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/** Stand-in for nend's ad view: a plain green view that logs its load. */
public class NendAdView extends View {

    private final int spotId;

    public NendAdView(Context context, int spotId, String apiKey) {
        super(context);
        this.spotId = spotId;
        setBackgroundColor(Color.GREEN);
    }

    /**
     * Only logs; the api key is ignored and no ad is fetched, unlike nend.
     */
    public void loadAd() {
        Log.d("nend", "rectangle load: spot " + spotId);
    }
}
