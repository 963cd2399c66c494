package animal.sounds.tier;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import animal.sounds.tier.manager.ResourcesManager;
import animal.sounds.tier.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the game as a person would: launches it, lets its clock run, and touches its view at camera points. */
public final class Igra {
    private Igra() {
    }

    public static ActivityController<GameActivity> pokreni() throws Exception {
        ActivityController<GameActivity> igra = Robolectric.buildActivity(GameActivity.class).create();
        // The game expects a process of its own: SceneManager keeps the engine it first saw. Tests share one process.
        Field engine = SceneManager.class.getDeclaredField("engine");
        engine.setAccessible(true);
        engine.set(SceneManager.getInstance(), igra.get().getEngine());
        igra.start().resume().visible();
        cekaj(0.1);
        return igra;
    }

    public static void cekaj(double sekunde) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (sekunde * 1000)));
    }

    /** A touch at camera point (x, y): origin bottom left, 1280x800. */
    public static void dodir(GameActivity igra, int akcija, float x, float y) {
        View view = ((ViewGroup) igra.findViewById(android.R.id.content)).getChildAt(0);
        long sada = SystemClock.uptimeMillis();
        MotionEvent dogadjaj = MotionEvent.obtain(sada, sada, akcija, x * view.getWidth() / 1280f, (800 - y) * view.getHeight() / 800f, 0);
        view.dispatchTouchEvent(dogadjaj);
        dogadjaj.recycle();
    }

    public static void klik(GameActivity igra, float x, float y) {
        dodir(igra, MotionEvent.ACTION_DOWN, x, y);
        dodir(igra, MotionEvent.ACTION_UP, x, y);
        cekaj(0.05);
    }

    public static void nazad(GameActivity igra) {
        igra.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        cekaj(0.05);
    }

    public static SceneManager.SceneType scena() {
        return SceneManager.getInstance().getCurrentSceneType();
    }

    public static boolean muzika() {
        return ResourcesManager.getInstance().backgroundMusic.isPlaying();
    }
}
