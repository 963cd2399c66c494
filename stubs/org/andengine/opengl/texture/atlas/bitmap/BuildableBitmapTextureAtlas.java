/* Stand-in for AndEngine, which no registry here serves: an atlas whose images a builder places. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    private final List<int[]> mSourceSizes = new ArrayList<int[]>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    void addSource(final int pWidth, final int pHeight) {
        mSourceSizes.add(new int[] {pWidth, pHeight});
    }

    /**
     * Only checks that the images fit and keeps its list afterwards, unlike AndEngine, which also
     * places each region and clears the list.
     */
    public void build(final ITextureAtlasBuilder pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        pTextureAtlasBuilder.build(this, mSourceSizes);
    }
}
