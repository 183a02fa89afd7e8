/* Stand-in for AndEngine. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
    public LimitedFPSEngine(EngineOptions options, int framesPerSecond) {
        super(options);
        // A fixed delay between ticks; AndEngine sleeps only for each frame's remainder.
        frameMillis = 1000 / framesPerSecond;
    }
}
