/* Stand-in for AndEngine, which no registry here serves: a texture, sized in pixels. */
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();
}
