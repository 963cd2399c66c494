/* Stand-in for AndEngine, which no registry here serves: a change to an entity that advances with the engine's
 * clock; onModifierFinished runs once, on the update that ends it. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier {
    private boolean mFinished;

    public boolean isFinished() {
        return mFinished;
    }

    public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (!mFinished && onStep(pSecondsElapsed, pItem)) {
            mFinished = true;
            onModifierFinished(pItem);
        }
    }

    /** Returns true once the modifier is through. */
    protected abstract boolean onStep(float pSecondsElapsed, IEntity pItem);

    protected void onModifierFinished(final IEntity pItem) {
    }
}
