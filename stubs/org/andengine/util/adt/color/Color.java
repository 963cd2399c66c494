/* Stand-in for AndEngine, which no registry here serves. */
package org.andengine.util.adt.color;

/**
 * Keeps only red, green and blue, with no alpha and no getters, unlike AndEngine's Color, which
 * also holds alpha.
 */
public class Color {
    public static final Color WHITE = new Color(1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0);

    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    public Color(final float pRed, final float pGreen, final float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }
}
