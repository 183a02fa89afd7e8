/*
 * Drives GameActivity under Robolectric with its activity controller, the paused main looper's
 * clock and direct onKeyDown calls. It checks scenes, flags, volumes, banner and window state
 * through the shared ResourcesManager and SceneManager instances, and counts logged Trace lines.
 * Settings go to the "ads" preferences, which BaseAndroidActivity.getShared reads, before the
 * launch or resume that should see them. The splash gives way to the menu between 1.9 and 2.1 s,
 * so the helpers wait 2100 ms before pressing keys.
 */
package com.lorrilia.retro;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.browser.activity.WebViewActivity;
import com.lorrilia.retro.manager.ResourcesManager;
import com.lorrilia.retro.manager.SceneManager;
import com.lorrilia.retro.scene.*;

import org.andengine.engine.LimitedFPSEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private static final ResourcesManager RM = ResourcesManager.getInstance();
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    private static SharedPreferences.Editor settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ads", 0).edit();
    }

    private GameActivity launch() {
        // setup() runs create, start, postCreate, resume and visible, and each launch makes a new
        // activity that replaces controller and activity.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        return activity = controller.get();
    }

    private static void idle(long millis) {
        // Nothing on the paused main looper runs by itself: this advances the clock and runs every
        // task due within millis, engine ticks and the splash timer included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static BaseScene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    private void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            activity.onKeyDown(keyCode, new android.view.KeyEvent(ACTION_DOWN, keyCode));
            idle(17);
        }
    }

    private GameScene enterGame() {
        launch();
        idle(2100);
        // From the menu on Play, the first pick opens level select, whose selection starts at 0,
        // so the second pick starts world 0.
        press(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_CENTER);
        return RM.gameScene;
    }

    private static long traces(String message) {
        return ShadowLog.getLogsForTag("Trace").stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void startReportsInstallOnceAndShowsSplashThenMenuOnce() throws Exception {
        Field fbPush = GameActivity.class.getDeclaredField("FB_PUSH");
        fbPush.setAccessible(true);
        fbPush.set(null, false);
        // Runs any AsyncTask on the calling thread, so its work is done when launch returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        launch();
        controller.pause();
        // A second launch after a pause must not add a second install report.
        launch();
        assertEquals(1, traces("App install report: com.lorrilia.retro for app YOUR_FB_APP_ID"));
        assertTrue(RM.engine instanceof LimitedFPSEngine);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        assertSame(RM.engine.getScene(), scene());
        idle(1900);
        assertTrue(scene() instanceof SplashScene);
        idle(200);
        BaseScene menu = scene();
        assertTrue(menu instanceof MenuScene);
        // Three more seconds on the same scene show that the menu switch fires only once.
        idle(3000);
        assertSame(menu, RM.engine.getScene());
    }

    @Test
    public void keysLeadFromMenuToGameAndBackAndQuit() {
        GameScene game = enterGame();
        press(KEYCODE_BACK);
        // Back on a running game pauses it; "pause" is among the default ad locations, so the
        // interstitial shows.
        assertTrue(game.isIgnoreUpdate());
        assertEquals(1, traces("Interstitial shown at: pause"));
        press(KEYCODE_ENTER);
        assertFalse(game.isIgnoreUpdate());
        press(KEYCODE_BACK, KEYCODE_BACK);
        assertSame(RM.lvlSelectScene, scene());
        assertNull(RM.gameScene);
        press(KEYCODE_BACK);
        assertTrue(scene() instanceof MenuScene);
        assertNull(RM.lvlSelectScene);
        press(KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedWorldsCannotBePickedAndResumeRefreshesUnlocksAndPurchase() {
        launch();
        idle(2100);
        // With one world unlocked, this RIGHT stays at 0, which is why the later RIGHT reaches
        // world 1 and not 2.
        press(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_RIGHT);
        settings().putString("freeLock", "true").commit();
        // The resume is expected to make the shown level select recount its worlds from freeLock,
        // now 4, while keeping selection 0.
        controller.pause().resume();
        press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER);
        assertEquals(1, RM.gameScene.world);
        RM.gameFinishedInApp = false;
        controller.pause().resume();
        assertTrue(RM.gameFinishedInApp);
        settings().putString("freeLock", "false").commit();
        controller.pause().resume();
        assertTrue(RM.gameFinishedInApp);
    }

    @Test
    public void moreGamesShowsOnlyWhenSetAndOpensTheFirstMissingGame() {
        launch();
        idle(2100);
        // AdsExecute splits this string on spaces and shows an interstitial only for an action in
        // the list, such as pause.
        assertEquals("over win pause", activity.getAdsLocation());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        // The installed first entry is expected to be skipped and " com.example.a" to be trimmed,
        // which gives the store link for com.example.a.
        settings().putString("MORE_GAME", "com.example.installed, com.example.a,com.example.b").commit();
        // The menu counts its items only when built, so CENTER then BACK rebuild it after
        // MORE_GAME is set; DOWN then reaches More games.
        press(KEYCODE_BACK, KEYCODE_DPAD_CENTER, KEYCODE_BACK, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
        assertEquals("market://details?id=com.example.a", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        settings().putString("MORE_GAME", " ").commit();
        assertFalse(activity.visibleMoreGame());
    }

    @Test
    public void pauseMutesAndPausesTheGameUnlessDeadFinishedOrInStore() {
        settings().putFloat("sound_music", 0.5f).commit();
        GameScene game = enterGame();
        // Each of the next three rounds sets one condition, cycles pause and resume, and clears it
        // again; none of them may leave the game paused.
        game.player.dead = true;
        controller.pause().resume();
        game.player.dead = false;
        game.levelFinished = true;
        controller.pause().resume();
        game.levelFinished = false;
        RM.storeOpened = true;
        controller.pause().resume();
        RM.storeOpened = false;
        assertFalse(game.isIgnoreUpdate());

        controller.pause();
        assertTrue(game.isIgnoreUpdate());
        assertEquals(0, RM.engine.getMusicManager().getMasterVolume() + RM.engine.getSoundManager().getMasterVolume(), 0);
        controller.resume();
        assertEquals(0.5f, RM.engine.getMusicManager().getMasterVolume(), 0);
        assertEquals(1f, RM.engine.getSoundManager().getMasterVolume(), 0);
    }

    @Test
    public void immersiveOnFocusAndOnEachSystemUiChange() {
        View decor = launch().getWindow().getDecorView();
        activity.onWindowFocusChanged(true);
        assertEquals(5894, decor.getSystemUiVisibility());
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        // After a reported change to 0, the activity is expected to apply the same value again.
        assertEquals(5894, decor.getSystemUiVisibility());
    }

    @Test
    public void bannerPadsTheHudAndHidesInGameOnlyWhenHideBanerIsTrue() {
        settings().putString("YOUR_AD_UNIT_ID", "banner").commit();
        enterGame();
        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // AdsExecute lays the banner out at round(50 × density) pixels, so it has a height without
        // a layout pass.
        assertTrue(banner.getHeight() > 0);
        assertEquals(banner.getHeight(), activity.padYBanner(), 0);
        assertEquals(banner.getHeight(), RM.camera.getHUD().getY(), 0);
        // The banner is still visible although the game's constructor called HideBanner, because
        // HIDE_BANER is not set yet.
        assertEquals(View.VISIBLE, banner.getVisibility());

        settings().putString("HIDE_BANER", "true").commit();
        assertEquals(0, activity.padYBanner(), 0);
        // These keys pause and leave the game, then start a new one whose constructor's HideBanner
        // call should now hide the banner; the pause after that shows it again.
        press(KEYCODE_BACK, KEYCODE_BACK, KEYCODE_DPAD_CENTER);
        assertEquals(View.GONE, banner.getVisibility());
        press(KEYCODE_BACK);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void webViewOpensOncePerProcessAndOnlyTheFirstInterstitialSendsStart() {
        // The flag is static, so it is reset here; once a launch opens the web view, later
        // launches are expected not to.
        GameActivity.LOAD_FROM_WEB_VIEW = false;
        assertNull(shadowOf(launch()).getNextStartedActivity());
        settings().putString("WEB_VIEW", "true").putString("ADMOB_LOCATION", "start").commit();
        assertEquals(WebViewActivity.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(launch()).getNextStartedActivity());
        // AdsExecute drops the interstitial after showing it and reloads it only in a later looper
        // task, so a repeated start right away shows nothing.
        assertEquals(2, traces("Interstitial shown at: start"));
    }

    @Test
    public void isConnectedFollowsTheActiveNetwork() {
        assertTrue(launch().isConnected());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(activity.isConnected());
    }

    @Test
    public void utilsReadTheManifestAndOpenTheStoreForAMissingApp() {
        launch();
        assertEquals(1, Utils.getVersionCode(activity));
        assertEquals("1.0", Utils.getVersionName(activity));
        assertEquals("Retro", Utils.getGameName(activity));
        assertTrue(Utils.isAppInstalled(activity, Utils.getPackageName(activity)));
        Utils.showMessage(activity, "Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        Utils.launch(activity, "com.example.game");
        assertEquals("market://details?id=com.example.game", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
