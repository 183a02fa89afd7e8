/*
 * Plays one world and uses the scene's ignoreUpdate flag as its paused state. Back pauses a
 * running game, which shows the banner and passes "pause" to activity.actionUtils. Back on a
 * paused game removes the HUD and leaves for level select, while a pick key resumes it and hides
 * the banner. The constructor puts the HUD on the shared camera, moves it down by padYBanner() and
 * hides the banner.
 */
package com.lorrilia.retro.scene;

import android.view.KeyEvent;

import com.lorrilia.retro.object.Player;

import org.andengine.engine.camera.hud.HUD;

/**
 * The game of one world: back pauses it, and then leaves it or, with a pick key, resumes it.
 */
public class GameScene extends BaseScene {
    public final int world;
    public final Player player = new Player();
    public boolean levelFinished;
    private final HUD gameHUD = new HUD();

    public GameScene(int world) {
        this.world = world;
        resourcesManager.camera.setHUD(gameHUD);
        updatePositionByAds();
        activity.HideBanner();
    }

    /** Keeps the HUD clear of the banner. */
    public void updatePositionByAds() {
        gameHUD.setY(activity.padYBanner());
    }

    public void updateInAppBillingEvents() {
        resourcesManager.gameFinishedInApp = activity.isFreeLock();
    }

    public void pauseScene() {
        // The check stops a second pause from repeating the banner and actionUtils calls.
        if (!isIgnoreUpdate()) {
            setIgnoreUpdate(true);
            activity.ShowBanner();
            activity.actionUtils("pause");
        }
    }

    @Override
    public void onBackKeyPressed() {
        if (isIgnoreUpdate()) {
            resourcesManager.camera.setHUD(null);
            sceneManager.loadLevelSelectScene();
        } else {
            pauseScene();
        }
    }

    @Override
    public void onKeyPressed(int keyCode, KeyEvent event) {
        if (isIgnoreUpdate() && isPickKey(keyCode)) {
            setIgnoreUpdate(false);
            activity.HideBanner();
        }
    }
}
