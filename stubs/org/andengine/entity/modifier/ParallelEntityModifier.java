/* Stand-in for AndEngine, which no registry here serves: runs its modifiers side by side, through when all are. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
    private final EntityModifier[] mEntityModifiers;

    public ParallelEntityModifier(final EntityModifier... pEntityModifiers) {
        mEntityModifiers = pEntityModifiers;
    }

    @Override
    protected boolean onStep(final float pSecondsElapsed, final IEntity pItem) {
        boolean finished = true;
        for (EntityModifier modifier : mEntityModifiers) {
            modifier.onUpdate(pSecondsElapsed, pItem);
            finished &= modifier.isFinished();
        }
        return finished;
    }
}
