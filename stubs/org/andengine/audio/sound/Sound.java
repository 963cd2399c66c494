/* Stand-in for AndEngine, which no registry here serves: a short sound that keeps its volume and makes no sound. */
package org.andengine.audio.sound;

public class Sound {
    private float mVolume = 1;

    public void play() {
    }

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(final float pVolume) {
        mVolume = pVolume;
    }
}
