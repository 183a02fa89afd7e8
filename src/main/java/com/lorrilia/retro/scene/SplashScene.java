package com.lorrilia.retro.scene;

/**
 * Shown from onCreateScene until GameActivity's timer switches to the menu.
 */
public class SplashScene extends BaseScene {
    /**
     * Back is ignored while the splash shows.
     */
    @Override
    public void onBackKeyPressed() {
    }
}
