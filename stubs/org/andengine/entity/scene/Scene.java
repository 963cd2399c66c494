/* Stand-in for AndEngine, which no registry here serves: the root of what the engine shows. A touch goes to the
 * touch areas that hold it, last registered first, until one takes it; with binding on, the area that took the
 * press gets the later moves and the release. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<Entity> mTouchAreas = new ArrayList<Entity>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private Entity mBoundTouchArea;
    private Background mBackground;
    private boolean mBackgroundEnabled = true;

    public void setBackground(final Background pBackground) {
        mBackground = pBackground;
    }

    public void setBackgroundEnabled(final boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    public void registerTouchArea(final Entity pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        if (mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
            final Entity bound = mBoundTouchArea;
            if (pSceneTouchEvent.isActionUp()) {
                mBoundTouchArea = null;
            }
            if (onAreaTouchEvent(pSceneTouchEvent, x, y, bound)) {
                return true;
            }
        }
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            final Entity area = mTouchAreas.get(i);
            if (area.contains(x, y) && onAreaTouchEvent(pSceneTouchEvent, x, y, area)) {
                if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
                    mBoundTouchArea = area;
                }
                return true;
            }
        }
        return false;
    }

    private static boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final float pX, final float pY, final Entity pArea) {
        final float[] local = pArea.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
