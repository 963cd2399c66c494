/* Stand-in for AndEngine, which no registry here serves: a node of the entity tree. Its position is the point
 * that its anchor (offset centre, 0.5 by default) lies on in its parent; it scales about its middle. It draws nothing. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/**
 * Keeps position, size, scale, alpha and its children, and runs its modifiers on the clock. Unlike
 * AndEngine's Entity, it has no rotation, skew or update handlers, so the coordinate conversion
 * and onUpdate use only position, offset centre and scale.
 */
public class Entity implements IEntity {
    private float mX;
    private float mY;
    private final float mWidth;
    private final float mHeight;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mAlpha = 1;
    private float mOffsetCenterX = 0.5f;
    private float mOffsetCenterY = 0.5f;
    private boolean mVisible = true;
    private boolean mCullingEnabled;
    private Color mColor = Color.WHITE;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<Entity>();
    private final List<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

    public Entity() {
        this(0, 0, 0, 0);
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setX(final float pX) {
        mX = pX;
    }

    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public void setVisible(final boolean pVisible) {
        mVisible = pVisible;
    }

    @Override
    public void setScale(final float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(final float pAlpha) {
        mAlpha = pAlpha;
    }

    public void setColor(final Color pColor) {
        mColor = pColor;
    }

    public void setOffsetCenterY(final float pOffsetCenterY) {
        mOffsetCenterY = pOffsetCenterY;
    }

    public void setCullingEnabled(final boolean pCullingEnabled) {
        mCullingEnabled = pCullingEnabled;
    }

    @Override
    public IEntity getParent() {
        return mParent;
    }

    public void attachChild(final IEntity pEntity) {
        final Entity child = (Entity) pEntity;
        child.detachSelf();
        child.mParent = this;
        mChildren.add(child);
    }

    public boolean detachChild(final IEntity pEntity) {
        return pEntity.getParent() == this && pEntity.detachSelf();
    }

    @Override
    public boolean detachSelf() {
        if (mParent == null) {
            return false;
        }
        mParent.mChildren.remove(this);
        mParent = null;
        return true;
    }

    /** Nothing to free: this stand-in holds no GL buffers. */
    public void dispose() {
    }

    public void registerEntityModifier(final EntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    /** One frame: this entity's modifiers, then its children; finished modifiers are dropped. */
    public void onUpdate(final float pSecondsElapsed) {
        for (EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (Entity child : new ArrayList<Entity>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** Scene coordinates to this entity's own, whose origin is its lower left corner before scaling. */
    public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
        final float[] parent = mParent == null ? new float[] {pX, pY} : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return new float[] {
                (parent[0] - mX + mWidth * (mOffsetCenterX - 0.5f)) / mScaleX + mWidth * 0.5f,
                (parent[1] - mY + mHeight * (mOffsetCenterY - 0.5f)) / mScaleY + mHeight * 0.5f};
    }

    public boolean contains(final float pX, final float pY) {
        final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
