/* Stand-in for AndEngine, which no registry here serves: what modifiers and scenes do to an entity. */
package org.andengine.entity;

public interface IEntity {
    IEntity getParent();

    boolean detachSelf();

    void setAlpha(float pAlpha);

    void setScale(float pScale);
}
