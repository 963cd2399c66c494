/* Stand-in for AndEngine, which no registry here serves: the view keeps the camera's ratio; this stand-in's view fills the window. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
