/* Stand-in for AndEngine, which no registry here serves: a tiled sprite that steps through its tiles on the engine's clock. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
    private long mFrameDurationMillis;
    private boolean mLoop;
    private float mAnimationSeconds;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop) {
        mFrameDurationMillis = pFrameDurationEach;
        mLoop = pLoop;
        mAnimationSeconds = 0;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        if (mFrameDurationMillis > 0) {
            mAnimationSeconds += pSecondsElapsed;
            final int frame = (int) (mAnimationSeconds * 1000 / mFrameDurationMillis);
            setCurrentTileIndex(mLoop ? frame % getTileCount() : Math.min(frame, getTileCount() - 1));
        }
    }
}
