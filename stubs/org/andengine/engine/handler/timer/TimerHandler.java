/* Stand-in for AndEngine. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float seconds;
    private final boolean autoReset;
    private final ITimerCallback callback;
    private float elapsed;
    private boolean triggered;

    public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        elapsed += secondsElapsed;
        // At most one firing per update here, while AndEngine's auto-reset timer fires once for
        // each whole period elapsed.
        if (!triggered && elapsed >= seconds) {
            elapsed -= seconds;
            triggered = !autoReset;
            callback.onTimePassed(this);
        }
    }
}
