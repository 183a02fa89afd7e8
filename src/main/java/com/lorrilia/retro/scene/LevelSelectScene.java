/*
 * Keeps a selected world between 0 and unlockedWorlds - 1, which left and right move and clamp at
 * both ends; a pick key starts a GameScene for it.
 */
package com.lorrilia.retro.scene;

import android.view.KeyEvent;

/**
 * Picks one of the unlocked worlds: all with freeLock, else the first.
 */
public class LevelSelectScene extends BaseScene {
    public static final int WORLDS = 4;

    private int unlockedWorlds;
    private int selectedWorld;

    public LevelSelectScene() {
        updateUnlockedWorlds();
    }

    public void updateUnlockedWorlds() {
        unlockedWorlds = activity.isFreeLock() ? WORLDS : 1;
        // Clamps the selection when worlds lock again: selectedWorld 3 with 1 world unlocked
        // becomes min(3, 0) = 0, and with 4 unlocked it stays 3.
        selectedWorld = Math.min(selectedWorld, unlockedWorlds - 1);
    }

    @Override
    public void onBackKeyPressed() {
        sceneManager.createMenuScene();
    }

    @Override
    public void onKeyPressed(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            selectedWorld = Math.max(0, selectedWorld - 1);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            selectedWorld = Math.min(unlockedWorlds - 1, selectedWorld + 1);
        } else if (isPickKey(keyCode)) {
            sceneManager.loadGameScene(selectedWorld);
        }
    }
}
