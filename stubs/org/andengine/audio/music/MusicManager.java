/* Stand-in for AndEngine, which no registry here serves: keeps the game's music. */
package org.andengine.audio.music;

public class MusicManager {
}
