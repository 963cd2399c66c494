/* Stand-in for AndEngine, which no registry here serves: a texture of one image in assets, sized from the file. */
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class AssetBitmapTexture implements ITexture {
    private final int mWidth;
    private final int mHeight;

    public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager, final String pAssetPath) throws IOException {
        final BitmapFactory.Options options = decodeBounds(pAssetManager, pAssetPath);
        mWidth = options.outWidth;
        mHeight = options.outHeight;
    }

    /** Reads an image's size, throwing when the file is missing. */
    public static BitmapFactory.Options decodeBounds(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return options;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void load() {
    }
}
