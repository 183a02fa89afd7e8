/* Stand-in for AndEngine: no renderer; it ticks on the main looper. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine {
    private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final MusicManager musicManager = new MusicManager();
    private final SoundManager soundManager = new SoundManager();
    protected long frameMillis = 16;
    private Scene scene;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // AndEngine updates on its own thread and also updates the scene and camera, but each
            // tick in this stub runs only the registered handlers, on the main looper.
            long now = SystemClock.uptimeMillis();
            float secondsElapsed = (now - lastTick) / 1000f;
            lastTick = now;
            // A copy, so that a handler may unregister itself while it runs.
            for (IUpdateHandler updateHandler : new ArrayList<>(updateHandlers)) {
                updateHandler.onUpdate(secondsElapsed);
            }
            handler.postDelayed(this, frameMillis);
        }
    };

    /**
     * The options are ignored here; AndEngine's Engine takes its camera and settings from them.
     */
    public Engine(EngineOptions options) {
    }

    public void start() {
        stop();
        lastTick = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.remove(updateHandler);
    }

    public MusicManager getMusicManager() {
        return musicManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }
}
