/*
 * Contract AdManager uses for every rectangle network: build the view once, then follow the
 * activity lifecycle.
 */
package com.midator.nyancopter.lib.ad;

import android.app.Activity;
import android.view.View;

public interface RectangleAD {
    View createView(Activity activity);

    void onResume();

    void onPause();

    void onDestroy();
}
