/*
 * Hosts an AndEngine game in an activity and wires in ads, a one-time install report and features
 * switched on by string settings read from getShared(). Setup follows the engine's call order:
 * onCreateEngineOptions builds the 1200x704 camera, onCreateResources passes it to
 * ResourcesManager, onCreateScene shows a splash, and onPopulateScene swaps in the menu after two
 * seconds. Pause and resume mute and restore audio and pause or refresh the scenes that
 * ResourcesManager holds. intitActivityController creates the AdsExecute that banner toggling,
 * actionUtils and the back key go through.
 */
package com.lorrilia.retro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.facebook.browser.activity.WebViewActivity;
import com.game.unity.ads.AdsExecute;
import com.game.unity.ads.AdsListener;
import com.game.unity.ads.BaseAndroidActivity;
import com.game.unity.ads.FacebookHelper;
import com.game.unity.ads.Trace;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.lorrilia.retro.manager.ResourcesManager;
import com.lorrilia.retro.manager.SceneManager;
import com.lorrilia.retro.scene.GameScene;

import java.io.IOException;
import java.security.MessageDigest;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.ui.IGameInterface;

public class GameActivity extends BaseAndroidActivity {
    /**
     * Static, so it outlives activity recreation within the process; loadDone sets it so the web
     * view activity is started at most once per process.
     */
    public static boolean LOAD_FROM_WEB_VIEW;
    /**
     * Static guard, so the install report in onCreate runs once per process even when the activity
     * is created again.
     */
    private static boolean FB_PUSH = false;
    /**
     * Assigned in intitActivityController; actionUtils, HideBanner and ShowBanner check it for
     * null before using it.
     */
    private AdsExecute adsExecute;

    /**
     * Built in onCreateEngineOptions and later handed to ResourcesManager.prepareManager, so it
     * must exist before resources are created.
     */
    private BoundCamera camera;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        if (!FB_PUSH) {
            FB_PUSH = true;
            // Sends the report off the main thread; any Throwable, not only Exception, is caught
            // and logged so the report cannot stop the activity.
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        FacebookHelper.appInstall(GameActivity.this,
                                Utils.getPackageName(GameActivity.this),
                                getFBAppId());
                    } catch (Throwable e) {
                        Log.e("Google:", "Error ", e);
                    }
                    return null;
                }
            }.execute();
        }
        // Immersive flags exist only from KitKat on; applying them again on every visibility
        // change hides the bars again after the user swipes them in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                public void onSystemUiVisibilityChange(int visibility) {
                    applyFullScreen();
                }
            });
        }

    }

    @Override
    public synchronized void onWindowFocusChanged(final boolean pHasWindowFocus) {
        super.onWindowFocusChanged(pHasWindowFocus);
        // Flags are applied again only when focus is gained, for example on returning from a
        // dialog or another app.
        if (pHasWindowFocus) {
            applyFullScreen();
        }
    }

    void applyFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Layout flags lay content out as if the bars were absent, so it does not jump when
            // they appear; the sticky mode lets swiped-in bars hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        // Caps engine updates at 60 per second.
        return new LimitedFPSEngine(pEngineOptions, 60);
    }


    @Override
    public EngineOptions onCreateEngineOptions() {
        // Log the app signing key hash
        try {
            // Logs a Base64 SHA digest of each signing certificate; any failure is ignored so
            // engine setup always continues.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
        }

        // The world view is 1200 by 704 units and FillResolutionPolicy stretches it to the whole
        // screen whatever its aspect ratio; bounds are off so the camera is not clamped.
        camera = new BoundCamera(0, 0, 1200, 704);
        camera.setBoundsEnabled(false);

        EngineOptions engineOptions = new EngineOptions(true,
                ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.camera);
        // Options are set inside a try, so a failure here leaves the remaining defaults and still
        // returns the options.
        try {
            engineOptions.getAudioOptions().setNeedsMusic(true);
            engineOptions.getAudioOptions().setNeedsSound(true);
            engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
            engineOptions.getTouchOptions().setNeedsMultiTouch(true);
            engineOptions.getRenderOptions().setDithering(true);
        } catch (Exception e) {
        }
        return engineOptions;

    }

    public void setAdVisible(final boolean pVisible) {
    }

    /**
     * Set by the first interstitial load, so "start" is sent to adsExecute only once per activity
     * instance.
     */
    private boolean isShow = false;

    /**
     * Back goes to the current scene's onBackKeyPressed and every other key to onKeyPressed; any
     * exception, such as no current scene, is swallowed and false is returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            } else {
                SceneManager.getInstance().getCurrentScene().onKeyPressed(keyCode, event);
            }
        } catch (Exception e) {

        }
        return false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Mutes both managers; onResume restores the saved levels.
            mEngine.getMusicManager().setMasterVolume(0);
            mEngine.getSoundManager().setMasterVolume(0);
        } catch (Exception e) {
        }
        // Pauses only a level in progress: it is skipped when the player is dead, the level is
        // finished or the store is open.
        if (ResourcesManager.getInstance().gameScene != null) {
            if (!ResourcesManager.getInstance().gameScene.player.dead
                    && !ResourcesManager.getInstance().gameScene.levelFinished
                    && !ResourcesManager.getInstance().storeOpened) {
                ResourcesManager.getInstance().gameScene.pauseScene();
            }
        }
    }

    @Override
    protected synchronized void onResume() {
        super.onResume();
        try {
            // Volumes come from preferences, defaulting to 0.25 for music and 1.0 for effects when
            // the keys are missing.
            mEngine.getMusicManager().setMasterVolume(getShared().getFloat("sound_music", 0.25f));
            mEngine.getSoundManager().setMasterVolume(getShared().getFloat("sound_effects", 1.0f));
        } catch (Exception e) {
        }
        if (ResourcesManager.getInstance().gameScene != null) {
            // Purchase state is refreshed unless gameFinishedInApp is set; world unlocks are
            // refreshed whenever a level select scene exists.
            if (!ResourcesManager.getInstance().gameFinishedInApp) {
                ResourcesManager.getInstance().gameScene.updateInAppBillingEvents();
            }
        }
        if (ResourcesManager.getInstance().lvlSelectScene != null) {
            ResourcesManager.getInstance().lvlSelectScene.updateUnlockedWorlds();
        }
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        // The engine calls this before onCreateScene, so the managers have the camera from
        // onCreateEngineOptions before any scene is built.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        mEngine.registerUpdateHandler(new FPSLogger());
        // One-shot two-second timer (false means no repeat); it unregisters itself before building
        // the menu scene.
        TimerHandler splashTimerHandler = new TimerHandler(2f, false, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        });

        mEngine.registerUpdateHandler(splashTimerHandler);
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected void onDestroy() {
        // Ends the whole process, so static flags such as FB_PUSH and LOAD_FROM_WEB_VIEW start
        // over on the next launch.
        System.exit(0);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public boolean isConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null when there is no active network, which gives false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    public void actionUtils(final String action) {
        if (adsExecute != null) {
            adsExecute.actionUtils(action);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to adsExecute.quit instead of the default finish.
        adsExecute.quit(null);
    }

    @Override
    public void buildParams(Uri.Builder pUri) {

    }

    /**
     * These getters read keys from getShared(); the second argument is the value used when a key
     * is absent.
     */
    @Override
    public String getAdsLocation() {
        return getShared().getString("ADMOB_LOCATION", "over win pause");
    }

    public String getFBAppId() {
        return getShared().getString("FB_APP_ID", "YOUR_FB_APP_ID");
    }

    @Override
    public String getBanerAds() {
        return getBanerAds(getShared());
    }

    /**
     * Static form lets callers read the banner id from any SharedPreferences without an activity.
     */
    public static String getBanerAds(SharedPreferences pShared) {
        return pShared.getString("YOUR_AD_UNIT_ID", "disable");
    }

    @Override
    public String getInterAds() {
        return getShared().getString("YOUR_AD_INTERSTITIAL_ID", "YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    @Override
    public String getAppAdsId() {
        return getShared().getString("APP_ADS_ID", "YOUR_ADMOB_APP_ID");
    }

    @Override
    public String getGoogleAnalytics() {
        // trim strips surrounding spaces, so " disable " still compares equal to "disable".
        return getShared().getString("ANALYTICS", "disable").trim();
    }

    public static String getOneSignalAppIdStatic(SharedPreferences pShared) {
        return pShared.getString("ONE_SIGNAL_APP_ID", "YOUR_ONE_SIGNAL_APP_ID").trim();
    }

    public String getOneSignalAppId() {
        return getOneSignalAppIdStatic(getShared());
    }

    @Override
    public int getAdsPosition() {
        return 0;
    }

    @Override
    protected void intitActivityController() {
        Trace.d("========== intitActivityController   =========");
        this.adsExecute = new AdsExecute(this, new AdsListener() {
            @Override
            public void onAdLoaded(AdView adView) {
                // Stores the banner height for padYBanner, then tells the game scene to reposition
                // if one exists.
                padYbaner = adView.getHeight();
                Trace.d("Ad loaded: " + adView.getHeight());
                if (ResourcesManager.getInstance().gameScene != null && ResourcesManager.getInstance().gameScene instanceof GameScene) {
                    ResourcesManager.getInstance().gameScene.updatePositionByAds();
                }
            }

            @Override
            public void loadDone() {
                Trace.d("========== AdsExecute loadDone");
                // Opens WebViewActivity once per process, only when WEB_VIEW is exactly "true"
                // after trimming.
                if ("true".equals(isWebView()) && !LOAD_FROM_WEB_VIEW) {
                    LOAD_FROM_WEB_VIEW = true;
                    Trace.e(" Load Webview ");
                    Intent myIntent = new Intent(GameActivity.this, WebViewActivity.class);
                    GameActivity.this.startActivity(myIntent);
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd adView) {
                Trace.e("AdmobInterstitial onAdLoaded");
                // Only the first interstitial load sends "start".
                if (!isShow) {
                    isShow = true;
                    adsExecute.actionUtils("start");
                }
            }

            @Override
            public void onAdLoaded(RewardedVideoAd adView) {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
    }


    protected String isWebView() {
        return getShared().getString("WEB_VIEW", "false").trim();
    }

    private String getMoreGameLink() {
        return getShared().getString("MORE_GAME", "disable").trim();
    }

    private boolean isHideBanner() {
        return "true".equals(getShared().getString("HIDE_BANER", "false").trim());
    }

    public boolean isFreeLock() {
        return "true".equals(getShared().getString("freeLock", "false").trim());
    }

    /**
     * Height of the last loaded banner; 0 until onAdLoaded sets it.
     */
    private float padYbaner = 0f;

    public float padYBanner() {
        // With HIDE_BANER set to "true" no space is reserved, because the banner is then shown and
        // hidden on demand by HideBanner and ShowBanner.
        return isHideBanner() ? 0 : padYbaner;
    }

    public void HideBanner() {
        // Acts only when HIDE_BANER is "true"; otherwise the call does nothing.
        if (isHideBanner() && adsExecute != null) {
            adsExecute.hideBanner();
        }
    }

    public void ShowBanner() {
        if (isHideBanner() && adsExecute != null) {
            adsExecute.showBanner();
        }
    }

    public boolean visibleMoreGame() {
        // Shown unless MORE_GAME is empty or "disable", which is also its default.
        return getMoreGameLink() != null && !getMoreGameLink().equals("") && !getMoreGameLink().equals("disable");
    }

    public void achievementsButtonClick() {

    }

    public void moreGameButtonClick() {
        // MORE_GAME is a comma-separated package list; the store page opens for the first package
        // not installed, e.g. "a.b, c.d" with a.b installed opens c.d. If every listed package is
        // installed, nothing happens.
        String[] more = getMoreGameLink().split(",");
        for (String pk : more) {
            if (!Utils.isAppInstalled(GameActivity.this, pk.trim())) {
                Utils.openMarket(GameActivity.this, pk.trim());
                break;
            }

        }

    }

    public void leaderboardsButtonClick() {

    }

    @Override
    public String getRewardVideoAdsLocation() {
        return getShared().getString("ADMOB_REWARD_LOCATION", "disable").trim();
    }

    @Override
    public String getRewardAds() {
        return getShared().getString("ADMOB_REWARD_ID", "disable").trim();
    }

}
