/* Stand-in for AndEngine, which no registry here serves: regions of asset images, sized from the files. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /**
     * Ignores pTextureX and pTextureY and leaves the image off the atlas, unlike AndEngine, which
     * places the image at that spot and starts the region there.
     */
    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
        final BitmapFactory.Options size = decodeBounds(pContext, pAssetPath);
        return new TextureRegion(pBitmapTextureAtlas, size.outWidth, size.outHeight);
    }

    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
        final BitmapFactory.Options size = decodeBounds(pContext, pAssetPath);
        final TiledTextureRegion region = new TiledTextureRegion(pBuildableBitmapTextureAtlas, size.outWidth, size.outHeight, pTileColumns, pTileRows);
        pBuildableBitmapTextureAtlas.addSource(size.outWidth, size.outHeight);
        return region;
    }

    private static BitmapFactory.Options decodeBounds(final Context pContext, final String pAssetPath) {
        try {
            return AssetBitmapTexture.decodeBounds(pContext.getAssets(), sAssetBasePath + pAssetPath);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading Bitmap. AssetPath: " + sAssetBasePath + pAssetPath, e);
        }
    }
}
