/* Stand-in for AndEngine: nothing is drawn. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
