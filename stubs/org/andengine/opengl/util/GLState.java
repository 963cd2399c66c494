/* Stand-in for AndEngine, which no registry here serves: the renderer's state; nothing is drawn here. */
package org.andengine.opengl.util;

public class GLState {
    public void enableDither() {
    }
}
