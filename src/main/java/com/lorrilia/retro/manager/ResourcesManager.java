/*
 * Holds one static instance through which the scenes and the activity share the engine, activity,
 * camera and buffer manager. prepareManager must set these before any scene is built, because each
 * scene copies the activity when it is constructed. SceneManager points gameScene and
 * lvlSelectScene at the shown scene of that type, or at null.
 */
package com.lorrilia.retro.manager;

import com.lorrilia.retro.GameActivity;
import com.lorrilia.retro.scene.GameScene;
import com.lorrilia.retro.scene.LevelSelectScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * What the scenes share, and the scenes that the activity's lifecycle reaches while they show.
 */
public class ResourcesManager {
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public Engine engine;
    public GameActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;

    public GameScene gameScene;
    public LevelSelectScene lvlSelectScene;
    public boolean storeOpened;
    /**
     * Set from activity.isFreeLock() by GameScene.updateInAppBillingEvents.
     */
    public boolean gameFinishedInApp;

    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
