/* Stand-in for AndEngine, which no registry here serves: loads textures. */
package org.andengine.opengl.texture;

public class TextureManager {
    public void loadTexture(final ITexture pTexture) {
        pTexture.load();
    }
}
