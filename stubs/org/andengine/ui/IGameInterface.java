/* Stand-in for AndEngine. */
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

import java.io.IOException;

/**
 * Declares only the four creation steps and their callbacks; AndEngine's interface also has
 * lifecycle methods such as onGameCreated.
 */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback callback) throws IOException;

    void onCreateScene(OnCreateSceneCallback callback) throws IOException;

    void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) throws IOException;

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene scene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
