/*
 * Keeps the current scene in one static instance. Each create or load method builds a new scene
 * and passes it to setScene, which records it, points ResourcesManager's gameScene and
 * lvlSelectScene at it or at null, and gives it to the engine. Every switch builds a fresh scene,
 * so none of a previous scene's state, such as a selected world, carries over.
 * ResourcesManager.prepareManager must have run first, or the engine is null here.
 */
package com.lorrilia.retro.manager;

import com.lorrilia.retro.scene.BaseScene;
import com.lorrilia.retro.scene.GameScene;
import com.lorrilia.retro.scene.LevelSelectScene;
import com.lorrilia.retro.scene.MenuScene;
import com.lorrilia.retro.scene.SplashScene;

import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Switches the engine between the scenes.
 */
public class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();

    private BaseScene currentScene;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    private void setScene(BaseScene scene) {
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        currentScene = scene;
        resourcesManager.gameScene = scene instanceof GameScene ? (GameScene) scene : null;
        resourcesManager.lvlSelectScene = scene instanceof LevelSelectScene ? (LevelSelectScene) scene : null;
        resourcesManager.engine.setScene(scene);
    }

    public void createSplashScene(OnCreateSceneCallback callback) {
        setScene(new SplashScene());
        callback.onCreateSceneFinished(currentScene);
    }

    public void createMenuScene() {
        setScene(new MenuScene());
    }

    public void loadLevelSelectScene() {
        setScene(new LevelSelectScene());
    }

    public void loadGameScene(int world) {
        setScene(new GameScene(world));
    }
}
