/*
 * Registers a MediaStore provider whose insert keeps the values it receives in upisano, then
 * starts each test from animal 0's ringtone prompt. With the write permission held, "ok" copies
 * the sound to the public ringtones folder, records it in MediaStore, starts the ringtone picker
 * and returns to the menu; the picker's result then becomes the default ringtone. Without the
 * permission, "ok" asks for it and the copy waits for the grant. "cancel" leaves the prompt for
 * the menu.
 */
package animal.sounds.tier.scene;

import static animal.sounds.tier.Igra.cekaj;
import static animal.sounds.tier.Igra.klik;
import static animal.sounds.tier.Igra.pokreni;
import static animal.sounds.tier.Igra.scena;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import animal.sounds.tier.GameActivity;
import animal.sounds.tier.manager.SceneManager.SceneType;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/** From the menu, animal 0's ringtone button opens the prompt, whose "ok" copies its sound and opens the picker. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    private GameActivity igra;
    private ContentValues upisano;

    @Before
    public void ringtonePrompt() throws Exception {
        // The host's MediaStore, which takes the path that an app for SDK 28 gives.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            // Returns a row Uri with id 1, as a real insert returns the new row's Uri.
            public Uri insert(Uri u, ContentValues v) { upisano = v; return Uri.withAppendedPath(u, "1"); }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        igra = pokreni().get();
        cekaj(2.1);
        // Taps the start button, then waits 1 s for its exit animation and the interstitial before
        // the menu is current.
        klik(igra, 1100, 120);
        cekaj(1);
        // Animal 0's ringtone button: x 640 with the row at rest, y 600.
        klik(igra, 640, 600);
        assertEquals(SceneType.SCENE_Ringtone, scena());
    }

    private File ringtone() {
        // Named after NAZIVI[0], the display name passed to the ringtone scene.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "Lion.mp3");
    }

    private ShadowActivity.IntentForResult picker() throws Exception {
        cekaj(0.05);
        // The picker is started by work posted to the engine's update thread, so this waits in
        // real time, up to 500 × 10 ms = 5 s.
        for (int i = 0; i < 500 && shadowOf(igra).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(10);
        }
        // Lets the main looper run whatever that work queued before the result is read.
        cekaj(0.05);
        return shadowOf(igra).getNextStartedActivityForResult();
    }

    @Test
    public void okCopiesSoundAndPickedSoundBecomesRingtone() throws Exception {
        // Granted before "ok", so checkWriteExternalStoragePermission goes straight to the copy
        // without a request.
        shadowOf(igra.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        klik(igra, 480, 320);
        ShadowActivity.IntentForResult picker = picker();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        assertEquals(123, picker.requestCode);
        assertEquals(SceneType.SCENE_MENU, scena());
        try (InputStream zvuk = igra.getAssets().open("audio/zvuk0.mp3")) {
            assertArrayEquals(zvuk.readAllBytes(), Files.readAllBytes(ringtone().toPath()));
        }
        // The inserted row points at the copied file and is titled with the animal's name.
        assertEquals(ringtone().getAbsolutePath(), upisano.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("Lion", upisano.getAsString(MediaStore.MediaColumns.TITLE));

        Uri izabran = Uri.parse("content://media/external/audio/media/1");
        // Delivering the result with the picker's own intent routes it, with its request code,
        // through GameActivity.onActivityResult to the ringtone scene.
        shadowOf(igra).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, izabran));
        assertEquals(izabran, RingtoneManager.getActualDefaultRingtoneUri(igra, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void okAsksForPermissionAndGrantRunsCopy() throws Exception {
        klik(igra, 480, 320);
        // Nothing is granted yet, so "ok" leads to a permission request instead of a copy.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(igra).getLastRequestedPermission().requestedPermissions[0]);
        // Takes out any activity already started, so picker() below finds the one started after
        // the grant.
        shadowOf(igra).getNextStartedActivityForResult();
        shadowOf(igra.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer the request itself, so the test delivers the grant with the
        // code the game asked with.
        igra.onRequestPermissionsResult(shadowOf(igra).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker().intent.getAction());
        assertTrue(ringtone().exists());
    }

    @Test
    public void cancelReturnsToMenu() {
        // Cancel sits at (800, 320), the same place as "back" in the start-screen prompts.
        klik(igra, 800, 320);
        assertEquals(SceneType.SCENE_MENU, scena());
    }
}
