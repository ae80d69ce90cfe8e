/*
 * Robolectric tests that launch GameActivity against the local ParseServer and drive AdManager as
 * the game's scripts do, checking the view tree and the log lines written by the library classes.
 * A test serves its params before start, because the ratios are fetched at launch and start waits
 * until they are saved. The server and its config file are static and kept across tests.
 * endProcess resets what the AdManager and StateManager singletons would otherwise carry into the
 * next test.
 */
package com.midator.nyancopter.lib;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.midator.nyancopter.lib.ad.AdManager;
import com.midator.nyancopter.lib.ad.AdRatio;
import com.midator.nyancopter.lib.ad.AdRatioLoader;
import com.midator.nyancopter.lib.ad.AdType;

import net.nend.android.NendAdView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;
import parseserver.ParseServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * One nend entry of type 0 with ratio 100; ratiosUnder100LeaveTheRestToAdMob turns it into
     * ratio 50 by replacing the only "100" in the string.
     */
    private static final String NEND_100 = "{\"adRatio\":[{\"name\":\"nend\",\"type\":0,\"ratio\":100}]}";

    private static ParseServer server;
    private static File config;
    private ActivityController<GameActivity> controller;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            config = File.createTempFile("parse-config", ".json");
            server = new ParseServer(config.toPath());
        }
        // Resets the params to none, so a test that serves nothing does not see the previous
        // test's ratios.
        serve("{}");
    }

    /** Ends what a new process would not have: the game's views and the popup flag. */
    @After
    public void endProcess() {
        // JUnit makes a fresh instance for each test, so controller is null when the test never
        // launched the activity, and root() could not be reached.
        if (controller != null) {
            AdManager.INSTANCE.removeRectangleAD(root());
        }
        StateManager.INSTANCE.canShowPopupAd = true;
    }

    private static void serve(String params) throws Exception {
        // Overwrites the file; the server reads it at each request, so the next config fetch sees
        // the new params.
        Files.write(config.toPath(), params.getBytes());
    }

    /** Launches GameActivity as Android does, then waits until its ratios are fetched. */
    private GameActivity start() throws InterruptedException {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        // With no server the fetch fails and no file is written, so waiting would only time out.
        if (server != null) {
            await(() -> controller.get().fileList().length > 0);
        }
        return controller.get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 100 ms (about 10 s), idling the main looper each time so posted
        // callbacks run; the assert after the loop fails the test on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The game's view, as the scripts hand it to AdManager. */
    private ViewGroup root() {
        return (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private View container() {
        return root().getChildAt(0);
    }

    private Class<?> showRectangle() {
        AdManager.INSTANCE.showRectangleAD(controller.get(), root(), 120);
        // The view two levels under the container shows which network was built: NendAdView,
        // AdView, AdfurikunLayout, or LinearLayout for i-mobile.
        return ((ViewGroup) ((ViewGroup) container()).getChildAt(0)).getChildAt(0).getClass();
    }

    /** The networks built over repeated shows and removes. */
    private Set<Class<?>> networks(int tries) {
        Set<Class<?>> seen = new HashSet<>();
        // Each round removes the rectangle so that the next show picks a network again. If picks
        // are independent, a network with weight 50 out of 100 is missed in 60 tries with a chance
        // of 0.5^60.
        for (int i = 0; i < tries; i++) {
            seen.add(showRectangle());
            AdManager.INSTANCE.removeRectangleAD(root());
        }
        return seen;
    }

    private static long count(String tag, String text) {
        // Robolectric clears ShadowLog between tests, so these counts start from zero in each
        // test.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    @Test
    public void appStartTracksScreensAndSavesTheInstallation() throws Exception {
        start();
        // Exactly one hit is expected: setup starts the activity once, and the Tracker logs a hit
        // at each activity start.
        assertEquals(1, count("GoogleAnalytics", "screen hit " + Constants.ANALYTICS_ID + ": " + GameActivity.class.getName()));
        // The installation is saved in the background, so the list is polled before its JSON body
        // is checked.
        await(() -> !server.installations.isEmpty());
        assertTrue(server.installations.get(0).contains("\"deviceType\":\"android\""));
    }

    @Test
    public void parsePushShowsANotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] permissions = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(permissions).contains(Manifest.permission.C2D_MESSAGE));

        // Sends the broadcast that Parse's push receiver listens for; after the looper idles, the
        // notification's text is the alert from the pushed data.
        context.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("com.parse.Data", "{\"alert\":\"A new stage\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("A new stage", shadowOf(shadowOf(notificationManager).getAllNotifications().get(0)).getContentText());
    }

    @Test
    public void gameScreenStartLoadsRatiosInterstitialAndSpots() throws Exception {
        serve(NEND_100);
        AdRatio adRatio = AdRatioLoader.getAdRatio(start()).get(0);
        assertEquals(AdType.NEND_RECTANGLE, adRatio.type);
        assertEquals(100, adRatio.ratio);
        assertEquals(1, count("AdMob", "interstitial loaded: " + Constants.ADMOB_INTERSTITIAL_UNIT_ID));
        assertEquals(1, count("i-mobile", "started: " + Constants.IMOBILE_TEXT_SPOT_ID));
        assertEquals(1, count("i-mobile", "started: " + Constants.IMOBILE_RECTANGLE_SPOT_ID));
    }

    @Test
    public void popupShowsOnEveryResumeButTheOneAfterAnInterstitial() throws Exception {
        start();
        // The resume at launch shows the popup. The resume after showInterstitial skips it,
        // because the interstitial closes at once and clears canShowPopupAd. The next resume shows
        // it again, so the count goes 1, 1, 2.
        assertEquals(1, count("i-mobile", "popup shown"));
        AdManager.INSTANCE.showInterstitial();
        controller.pause().resume();
        assertEquals(1, count("i-mobile", "popup shown"));
        controller.pause().resume();
        assertEquals(2, count("i-mobile", "popup shown"));
    }

    @Test
    public void showRectangleBuildsTheNetworkOfRatio100BelowTheGui() throws Exception {
        serve(NEND_100);
        start();
        assertEquals(Set.of(NendAdView.class), networks(20));
        showRectangle();
        assertEquals(View.VISIBLE, container().getVisibility());
        // The third argument of showRectangleAD, 120, becomes the container's top margin.
        assertEquals(120, ((FrameLayout.LayoutParams) container().getLayoutParams()).topMargin);
    }

    @Test
    public void hideRectangleHidesTheContainerAndShowReusesIt() throws Exception {
        start();
        showRectangle();
        View container = container();
        AdManager.INSTANCE.hideRectangleAD();
        assertEquals(View.GONE, container.getVisibility());
        showRectangle();
        // Showing after a hide makes the same container visible again instead of adding a second
        // one.
        assertSame(container, container());
        assertEquals(1, root().getChildCount());
    }

    @Test
    public void removeRectangleDestroysItAndTheNextShowMayPickAnotherNetwork() throws Exception {
        serve("{\"adRatio\":[{\"name\":\"Adfurikun\",\"type\":3,\"ratio\":50},{\"name\":\"i-mobile\",\"type\":1,\"ratio\":50}]}");
        start();
        // Type 3 builds an AdfurikunLayout and type 1 an i-mobile LinearLayout; after the last
        // remove the root is empty, and every rotation that was started has been destroyed.
        assertEquals(Set.of(AdfurikunLayout.class, LinearLayout.class), networks(60));
        assertEquals(0, root().getChildCount());
        assertEquals(count("Adfurikun", "start rotation"), count("Adfurikun", "destroy"));
    }

    @Test
    public void interstitialShowsOnceLoadedAndClosingLoadsAFreshOne() throws Exception {
        start();
        AdManager.INSTANCE.showInterstitial();
        assertEquals(1, count("AdMob", "interstitial shown"));
        assertFalse(StateManager.INSTANCE.canShowPopupAd);
        // Closing at show time starts a reload whose loaded flag is set on the looper's next turn,
        // hence the idle before expecting a count of 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count("AdMob", "interstitial loaded"));
    }

    @Test
    public void lifecycleReachesTheRectangleAndDestroyEndsImobile() throws Exception {
        start();
        assertEquals(AdView.class, showRectangle());
        controller.pause();
        assertEquals(1, count("AdMob", "rectangle pause"));
        controller.resume();
        assertEquals(1, count("AdMob", "rectangle resume"));
        controller.pause().stop().destroy();
        assertEquals(1, count("AdMob", "rectangle destroy"));
        assertEquals(1, count("i-mobile", "ended"));
        // A second launch in the same process gets a fresh root, in which the next show adds
        // exactly one container.
        start();
        showRectangle();
        assertEquals(1, root().getChildCount());
    }

    @Test
    public void ratiosUnder100LeaveTheRestToAdMob() throws Exception {
        serve(NEND_100.replace("100", "50"));
        start();
        assertEquals(Set.of(NendAdView.class, AdView.class), networks(60));
    }

    @Test
    public void adMobWithoutSavedRatios() throws Exception {
        server.stop();
        server = null;
        start();
        assertEquals(AdView.class, showRectangle());
    }

    @Test
    public void showInterstitialBeforeItLoadedDoesNothing() throws Exception {
        start();
        // No idle follows the reload, so the posted load has not run and show finds nothing
        // loaded.
        AdManager.INSTANCE.loadInterstitial(controller.get());
        AdManager.INSTANCE.showInterstitial();
        assertEquals(0, count("AdMob", "interstitial shown"));
        assertTrue(StateManager.INSTANCE.canShowPopupAd);
    }

    @Test
    public void ratioJsonWithUnknownTypeOrWithoutRatio() throws Exception {
        // An unknown type gives null, while a missing ratio makes the AdRatio constructor throw
        // JSONException.
        assertNull(AdType.valueOf(9));
        try {
            new AdRatio(new JSONObject("{\"name\":\"nend\",\"type\":0}"));
            fail("no ratio");
        } catch (JSONException expected) {
        }
    }
}
