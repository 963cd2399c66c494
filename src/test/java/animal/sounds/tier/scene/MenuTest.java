package animal.sounds.tier.scene;

import static animal.sounds.tier.Igra.cekaj;
import static animal.sounds.tier.Igra.dodir;
import static animal.sounds.tier.Igra.klik;
import static animal.sounds.tier.Igra.muzika;
import static animal.sounds.tier.Igra.nazad;
import static animal.sounds.tier.Igra.pokreni;
import static animal.sounds.tier.Igra.scena;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import animal.sounds.tier.GameActivity;
import animal.sounds.tier.manager.SceneManager;
import animal.sounds.tier.manager.SceneManager.SceneType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private GameActivity igra;

    /** Tapping the start button leads, once its animation and the interstitial are through, to the menu. */
    @Before
    public void startButtonOpensMenu() throws Exception {
        igra = pokreni().get();
        cekaj(2.7);
        // The start button's label fades in to full, in step with the button.
        assertEquals(1f, ((NivoScene) SceneManager.getInstance().getCurrentScene()).startText.getAlpha(), 0f);
        klik(igra, 1100, 120);
        // The exit animation takes its 0.55 s before the menu opens.
        cekaj(0.4);
        assertEquals(SceneType.SCENE_Nivo, scena());
        cekaj(0.6);
        assertEquals(SceneType.SCENE_MENU, scena());
        assertFalse(muzika());
    }

    @Test
    public void tapPlaysAnimalDragScrollsAndChangesHabitat() {
        MenuScrollerActivity meni = (MenuScrollerActivity) SceneManager.getInstance().getCurrentScene();
        klik(igra, 640, 430);
        assertTrue(meni.zvuci[0].isPlaying());
        klik(igra, 1040, 430);
        assertFalse(meni.zvuci[0].isPlaying());
        assertTrue(meni.zvuci[1].isPlaying());

        // Four drags of 1150 to the left bring the forest to the middle; the last release is on animal 10.
        for (int i = 0; i < 4; i++) {
            dodir(igra, MotionEvent.ACTION_DOWN, 1200, 430);
            dodir(igra, MotionEvent.ACTION_MOVE, 600, 430);
            dodir(igra, MotionEvent.ACTION_MOVE, 50, 430);
            dodir(igra, MotionEvent.ACTION_UP, 50, 430);
        }
        assertEquals(1, meni.staniste);
        assertTrue(meni.zvuci[1].isPlaying());
        klik(igra, 840, 430);
        assertTrue(meni.zvuci[12].isPlaying());
        assertNull(meni.zvuci[10]);
    }

    @Test
    public void backOpensRatePromptFirstThenStartScreen() {
        nazad(igra);
        assertEquals(SceneType.SCENE_Glasaj, scena());
        klik(igra, 800, 320);
        assertEquals(SceneType.SCENE_MENU, scena());
        klik(igra, 100, 700);
        assertEquals(SceneType.SCENE_Nivo, scena());
    }
}
