package animal.sounds.tier;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import animal.sounds.tier.manager.ResourcesManager;
import animal.sounds.tier.manager.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric, the Android host here, runs its clock for -Dsekunde seconds (10 if not
 * given) and prints each scene that it shows, with the time it appeared and whether the music plays. Its name
 * keeps it out of the test run: mvn -q test -Dtest=Pokreni -Dsekunde=10
 */
@RunWith(RobolectricTestRunner.class)
public class Pokreni {
    @Test
    public void igraj() {
        Robolectric.buildActivity(GameActivity.class).setup();
        long kraj = (long) (Double.parseDouble(System.getProperty("sekunde", "10")) * 1000);
        String prikazano = "";
        for (long t = 0; t <= kraj; t += 100) {
            String sada = SceneManager.getInstance().getCurrentSceneType()
                    + (ResourcesManager.getInstance().backgroundMusic.isPlaying() ? ", music playing" : ", music off");
            if (!sada.equals(prikazano)) {
                System.out.printf("%6.1f s  %s%n", t / 1000.0, sada);
                prikazano = sada;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
