/* Stand-in for AndEngine, which no registry here serves. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SingleValueSpanEntityModifier {
    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        super(pDuration, pFromAlpha, pToAlpha, (pSecondsElapsed, pDurationTotal) -> pSecondsElapsed / pDurationTotal);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pAlpha) {
        pItem.setAlpha(pAlpha);
    }
}
