/*
 * Launches the game once and checks the first run: the splash with looping music, the vote flag
 * read as "0" and written to set.txt, and the start screen after the splash timer with the music
 * still playing.
 */
package animal.sounds.tier;

import static animal.sounds.tier.Igra.cekaj;
import static animal.sounds.tier.Igra.muzika;
import static animal.sounds.tier.Igra.pokreni;
import static animal.sounds.tier.Igra.scena;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import animal.sounds.tier.manager.ResourcesManager;
import animal.sounds.tier.manager.SceneManager.SceneType;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashWithMusicThenStartScreen() throws Exception {
        GameActivity igra = pokreni().get();
        assertEquals(SceneType.SCENE_SPLASH, scena());
        assertTrue(muzika());
        assertTrue(ResourcesManager.getInstance().backgroundMusic.isLooping());
        // First run: no set.txt, so the vote flag reads "0" and is written.
        assertEquals("0", GameActivity.glasoLi);
        assertEquals("0", new String(Files.readAllBytes(new File(igra.getFilesDir(), "set.txt").toPath())));
        // Just past GameActivity's 2 s timer, which leaves the splash.
        cekaj(2.1);
        assertEquals(SceneType.SCENE_Nivo, scena());
        assertTrue(muzika());
    }
}
