/*
 * Each test starts from the start screen and taps buttons at camera points: rate at (100, 100),
 * share at (1180, 680) and more games at (100, 680), and in each prompt "ok" at (480, 320) and
 * "back" at (800, 320). Results are read from the current scene type, the intents Robolectric
 * records, set.txt and the analytics log lines.
 */
package animal.sounds.tier;

import static animal.sounds.tier.Igra.cekaj;
import static animal.sounds.tier.Igra.klik;
import static animal.sounds.tier.Igra.muzika;
import static animal.sounds.tier.Igra.nazad;
import static animal.sounds.tier.Igra.pokreni;
import static animal.sounds.tier.Igra.scena;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import animal.sounds.tier.manager.SceneManager.SceneType;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start screen's buttons: rate (tile 3), share (tile 7), more games (tile 0); back, pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private ActivityController<GameActivity> kontroler;
    private GameActivity igra;

    @Before
    public void naPocetniEkran() throws Exception {
        kontroler = pokreni();
        igra = kontroler.get();
        // Waits past the 2 s splash timer.
        cekaj(2.1);
        assertEquals(SceneType.SCENE_Nivo, scena());
    }

    private boolean zabelezeno(String dogadjaj) {
        // An event is logged as its name followed by " key=value" for each parameter, so this
        // matches only events logged with at least one parameter.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith(dogadjaj + " "));
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        klik(igra, 1180, 680);
        Intent chooser = shadowOf(igra).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=animal.sounds.tier", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateSavesVoteAndOpensStoreBackRestartsMusic() throws Exception {
        klik(igra, 100, 100);
        assertEquals(SceneType.SCENE_Glasaj, scena());
        assertTrue(zabelezeno("z_gls_doso_iz_mnij"));
        klik(igra, 480, 320);
        // Rating writes "1" to set.txt, so the menu's back key no longer opens the prompt.
        assertEquals("1", new String(Files.readAllBytes(new File(igra.getFilesDir(), "set.txt").toPath())));
        assertTrue(zabelezeno("Plus"));
        // Only the prefix is fixed; the store link carries more query parameters after the "&".
        assertTrue(shadowOf(igra).getNextStartedActivity().getDataString().startsWith("market://details?id=animal.sounds.tier&"));
        assertEquals(SceneType.SCENE_Nivo, scena());

        klik(igra, 100, 100);
        // The prompt pauses the music and its resume does not restart it; "back" does.
        kontroler.pause().resume();
        assertFalse(muzika());
        klik(igra, 800, 320);
        assertEquals(SceneType.SCENE_Nivo, scena());
        assertTrue(muzika());
    }

    @Test
    public void moreGamesOkOpensStoreSearchCancelReturns() {
        klik(igra, 100, 680);
        assertEquals(SceneType.SCENE_MoreGames, scena());
        klik(igra, 480, 320);
        // "ok" opens a store search.
        assertTrue(shadowOf(igra).getNextStartedActivity().getDataString().startsWith("market://search?q="));
        assertEquals(SceneType.SCENE_Nivo, scena());

        klik(igra, 100, 680);
        klik(igra, 800, 320);
        assertEquals(SceneType.SCENE_Nivo, scena());
        assertTrue(muzika());
    }

    @Test
    public void storeButtonsWithoutStoreAppReturnToStartScreen() {
        // Robolectric now throws when no activity resolves an intent, as on a device without a
        // store app.
        shadowOf(igra.getApplication()).checkActivities(true);
        klik(igra, 100, 100);
        klik(igra, 480, 320);
        assertEquals(SceneType.SCENE_Nivo, scena());
        klik(igra, 100, 680);
        klik(igra, 480, 320);
        assertEquals(SceneType.SCENE_Nivo, scena());
    }

    @Test
    public void backOpensQuitPromptWhoseBackReturns() {
        nazad(igra);
        // The quit prompt appears as SCENE_GAME_OVER.
        assertEquals(SceneType.SCENE_GAME_OVER, scena());
        klik(igra, 800, 320);
        assertEquals(SceneType.SCENE_Nivo, scena());
    }

    @Test
    public void pauseAndResumeReachTheMusic() {
        kontroler.pause();
        assertFalse(muzika());
        // Resume reaches the start screen's music through GameActivity.onResume.
        kontroler.resume();
        assertTrue(muzika());
    }
}
