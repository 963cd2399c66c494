/* Stand-in for AndEngine, which no registry here serves: places an atlas's images. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;

public interface ITextureAtlasBuilder {
    /** pSourceSizes: each image's width and height. */
    void build(ITexture pTextureAtlas, List<int[]> pSourceSizes) throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(final String pMessage) {
            super(pMessage);
        }
    }
}
