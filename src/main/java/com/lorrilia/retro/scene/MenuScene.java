/*
 * Offers Play at index 0 and, if activity.visibleMoreGame() was true when the menu was built, More
 * games at index 1. The count is fixed then, so a setting change shows only in a new menu. Up and
 * down clamp within the items, and back goes to activity.onBackPressed.
 */
package com.lorrilia.retro.scene;

import android.view.KeyEvent;

/**
 * Play, and More games when the activity shows it.
 */
public class MenuScene extends BaseScene {
    private static final int PLAY = 0;

    private final int items = activity.visibleMoreGame() ? 2 : 1;
    private int selected = PLAY;

    @Override
    public void onBackKeyPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onKeyPressed(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            selected = Math.max(PLAY, selected - 1);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            selected = Math.min(items - 1, selected + 1);
        } else if (isPickKey(keyCode)) {
            if (selected == PLAY) {
                sceneManager.loadLevelSelectScene();
            } else {
                activity.moreGameButtonClick();
            }
        }
    }
}
