/* Stand-in for AndEngine, which no registry here serves: moves one value from a start to an end over a duration, along an ease function. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
    private final float mDuration;
    private final float mFromValue;
    private final float mToValue;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;

    public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
        mDuration = pDuration;
        mFromValue = pFromValue;
        mToValue = pToValue;
        mEaseFunction = pEaseFunction;
    }

    @Override
    protected boolean onStep(final float pSecondsElapsed, final IEntity pItem) {
        mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
        final float percentage = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
        onSetValue(pItem, mFromValue + (mToValue - mFromValue) * percentage);
        return mSecondsElapsed >= mDuration;
    }

    protected abstract void onSetValue(IEntity pItem, float pValue);
}
