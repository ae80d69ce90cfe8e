/*
 * Runs the app's start once as a demo. It starts the Parse server, launches GameActivity, waits
 * for the installation and the saved ratios, then makes the game's script calls in order and
 * prints every log line. It asserts nothing, so it shows behaviour rather than checking it.
 */
package com.midator.nyancopter.lib;

import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.midator.nyancopter.lib.ad.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;

import parseserver.ParseServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Android (here Robolectric) creates GameApplication and GameActivity from the
 * manifest, then the game's scripts make their calls. Run: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        ParseServer server = new ParseServer(Paths.get(System.getProperty("config", "stubs/parse-config.json")));
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        // Up to 50 polls of 100 ms (about 5 s); if either result is still missing, the run goes on
        // anyway.
        for (int i = 0; i < 50 && (server.installations.isEmpty() || activity.fileList().length == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup rootView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        AdManager.INSTANCE.showRectangleAD(activity, rootView, 200);
        log(rootView);
        AdManager.INSTANCE.hideRectangleAD();
        log(rootView);
        AdManager.INSTANCE.showRectangleAD(activity, rootView, 200);
        log(rootView);
        AdManager.INSTANCE.showInterstitial();
        controller.pause().resume();
        AdManager.INSTANCE.removeRectangleAD(rootView);
        AdManager.INSTANCE.showRectangleAD(activity, rootView, 200);
        log(rootView);
        controller.pause().stop().destroy();
        server.stop();

        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            System.out.println(log.tag + ": " + log.msg);
        }
    }

    private static void log(ViewGroup rootView) {
        // isShown is false once hideRectangleAD has made the container GONE, so the line then
        // reads hidden.
        Log.d("Game", "rectangle " + (rootView.getChildCount() > 0 && rootView.getChildAt(0).isShown() ? "shown" : "hidden"));
    }
}
