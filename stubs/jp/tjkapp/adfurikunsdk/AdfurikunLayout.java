package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

/** Stand-in for Adfurikun's rotating ad: a plain magenta layout that logs its calls. */
public class AdfurikunLayout extends FrameLayout {

    private String appKey;

    public AdfurikunLayout(Context context) {
        super(context);
        setBackgroundColor(Color.MAGENTA);
    }

    public void setAdfurikunAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Only logs; no ads are fetched or rotated, unlike Adfurikun.
     */
    public void startRotateAd() {
        log("start rotation");
    }

    public void onResume() {
        log("resume");
    }

    public void onPause() {
        log("pause");
    }

    public void destroy() {
        log("destroy");
    }

    private void log(String what) {
        Log.d("Adfurikun", "rectangle " + what + ": " + appKey);
    }
}
