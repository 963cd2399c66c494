/* Stand-in for AndEngine, which no registry here serves. */
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_FIXED
}
