/* Stand-in for AndEngine, which no registry here serves: keeps the game's fonts; nothing is drawn here. */
package org.andengine.opengl.font;

public class FontManager {
}
