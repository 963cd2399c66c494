/* Stand-in for AndEngine, which no registry here serves. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends SingleValueSpanEntityModifier {
    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromScale, pToScale, pEaseFunction);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pScale) {
        pItem.setScale(pScale);
    }
}
