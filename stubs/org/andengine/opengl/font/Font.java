/* Stand-in for AndEngine, which no registry here serves: a typeface at a size, for Text. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
    private final Typeface mTypeface;
    private final float mSize;

    public Font(final Typeface pTypeface, final float pSize) {
        mTypeface = pTypeface;
        mSize = pSize;
    }

    /** Would upload the glyphs; nothing is drawn here. */
    public void load() {
    }
}
