/* Stand-in for AndEngine, which no registry here serves: a track that keeps its state (playing, position,
 * looping) and makes no sound. */
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private boolean mLooping;
    private int mPositionMillis;

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        mPlaying = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void seekTo(final int pMilliseconds) {
        mPositionMillis = pMilliseconds;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }
}
