/*
 * Base of the game's scenes. Each copies both managers and the activity from ResourcesManager when
 * it is constructed, in field order, so activity is null if prepareManager has not run. Subclasses
 * must handle back; other keys do nothing unless overridden, and isPickKey treats DPAD center and
 * Enter alike.
 */
package com.lorrilia.retro.scene;

import android.view.KeyEvent;

import com.lorrilia.retro.GameActivity;
import com.lorrilia.retro.manager.ResourcesManager;
import com.lorrilia.retro.manager.SceneManager;

import org.andengine.entity.scene.Scene;

/**
 * A scene that GameActivity forwards its keys to.
 */
public abstract class BaseScene extends Scene {
    protected final ResourcesManager resourcesManager = ResourcesManager.getInstance();
    protected final SceneManager sceneManager = SceneManager.getInstance();
    protected final GameActivity activity = resourcesManager.activity;

    public abstract void onBackKeyPressed();

    public void onKeyPressed(int keyCode, KeyEvent event) {
    }

    protected static boolean isPickKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
    }
}
