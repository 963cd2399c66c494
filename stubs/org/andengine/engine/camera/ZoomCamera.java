/* Stand-in for AndEngine, which no registry here serves: a camera that the game could zoom; it never does. */
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
    public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
