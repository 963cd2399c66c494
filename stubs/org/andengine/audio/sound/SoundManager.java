/* Stand-in for AndEngine, which no registry here serves: pauses and resumes the game's sounds, which make no sound here. */
package org.andengine.audio.sound;

public class SoundManager {
    public void onPause() {
    }

    public void onResume() {
    }
}
