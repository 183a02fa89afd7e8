/* Stand-in for AndEngine: runs the engine and draws nothing. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Runs the creation steps synchronously inside onCreate, each begun from the previous step's
 * finished callback, and sets no render view, whereas AndEngine starts them once its surface is
 * created; an IOException is rethrown as UncheckedIOException.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineOptions options = onCreateEngineOptions();
        mEngine = onCreateEngine(options);
        setRequestedOrientation(options.getScreenOrientation().activityOrientation);
        if (options.isFullscreen()) {
            getWindow().addFlags(LayoutParams.FLAG_FULLSCREEN);
        }
        if (options.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
            getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        step(() -> onCreateResources(() -> step(() -> onCreateScene(scene -> {
            mEngine.setScene(scene);
            step(() -> onPopulateScene(scene, () -> { }));
        }))));
    }

    public Engine onCreateEngine(EngineOptions options) {
        return new Engine(options);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    private interface Step {
        void run() throws IOException;
    }

    private static void step(Step step) {
        try {
            step.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
