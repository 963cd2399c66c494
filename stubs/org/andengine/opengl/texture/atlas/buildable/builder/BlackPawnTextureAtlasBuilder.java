/* Stand-in for AndEngine, which no registry here serves: places an atlas's images side by side in rows, with the
 * given spacing, and fails when they do not fit. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;

public class BlackPawnTextureAtlasBuilder<T> implements ITextureAtlasBuilder {
    private final int mBorderSpacing;
    private final int mSourceSpacing;
    private final int mSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
        mBorderSpacing = pTextureAtlasBorderSpacing;
        mSourceSpacing = pTextureAtlasSourceSpacing;
        mSourcePadding = pTextureAtlasSourcePadding;
    }

    @Override
    public void build(final ITexture pTextureAtlas, final List<int[]> pSourceSizes) throws TextureAtlasBuilderException {
        final int right = pTextureAtlas.getWidth() - mBorderSpacing;
        final int top = pTextureAtlas.getHeight() - mBorderSpacing;
        int x = mBorderSpacing;
        int y = mBorderSpacing;
        int rowHeight = 0;
        // Takes images in the order added, unlike AndEngine, which sorts them by size and packs
        // them by splitting free space, so some sets failing here fit there.
        for (int[] size : pSourceSizes) {
            final int width = size[0] + 2 * mSourcePadding;
            final int height = size[1] + 2 * mSourcePadding;
            if (x + width > right) {
                x = mBorderSpacing;
                y += rowHeight + mSourceSpacing;
                rowHeight = 0;
            }
            if (x + width > right || y + height > top) {
                throw new TextureAtlasBuilderException("Could not build: the sources do not fit in " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight());
            }
            x += width + mSourceSpacing;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
