/* Stand-in for AndEngine, which no registry here serves: a sprite behind a scene. */
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.color.Color;

public class SpriteBackground extends Background {
    public SpriteBackground(final Sprite pSprite) {
        super(Color.BLACK);
    }
}
