/*
 * Shows a dialog asking whether to set an animal sound as the ringtone, with ok and cancel buttons
 * that swap to a pressed sprite while touched. Cancel, back and a permission failure dispose the
 * scene through SceneManager. Ok either asks the activity to check storage permission or calls
 * ScenaZaRingtone directly. That method covers the screen, starts a spinner and runs a thread that
 * copies the asset sound into the public Ringtones folder, registers it with MediaStore and opens
 * the system ringtone picker. saveas sets the fields path, filename, ringtoneFile and values, and
 * PoslePermisije then reads them.
 */
package animal.sounds.tier.scene;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import animal.sounds.tier.base.BaseScene;
import animal.sounds.tier.manager.SceneManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class RingtoneScene extends BaseScene implements ZaReklame {

    /**
     * zvukRinga is the file name under the assets folder "audio/". nazivRinga is the base
     * name of the output .mp3 and its MediaStore title.
     */
    public RingtoneScene(String zvukRinga, String nazivRinga) {
        this.ZvukRinga = zvukRinga;
        this.NazivRinga = nazivRinga;
    }

    AnimatedSprite spinner;
    Rectangle rectZaRingtone;
    /**
     * Filled only by saveas when the file is new; PoslePermisije inserts it into MediaStore.
     */
    ContentValues values;
    File path;
    String filename, ZvukRinga, NazivRinga;
    Text tekstPauza;
    File ringtoneFile;

    @Override
    public void createScene() {
        // The scene makes itself current before building its children.
        SceneManager.getInstance().setScene(this);
        this.setBackground(new Background(Color.WHITE));
        // Passes this scene to the activity as a ZaReklame, the interface that declares
        // ScenaZaRingtone.
        resourcesManager.activity.addZaInterfejsDe(this);
        final Text question = new Text(camera.getCenterX(), camera.getCenterY() + 80, resourcesManager.font, "Set sound as ringtone?", vbom);

        // Pressed look for ok: it sits at ok's position, starts hidden, and is shown while ok
        // hides itself on touch down.
        final Sprite prekiniDeLevo = new Sprite(camera.getCenterX() - 160, camera.getCenterY() - 80, this.resourcesManager.dugmeHoverRegion, vbom);

        final Sprite ok = new Sprite(camera.getCenterX() - 160, camera.getCenterY() - 80, this.resourcesManager.dugmeRegion, vbom) {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    resourcesManager.switchAudio.play();
                    this.setVisible(false);
                    prekiniDeLevo.setVisible(true);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    // From API 23 (M), writing to shared storage needs a runtime permission, so
                    // the choice goes through the activity's check; on older versions the
                    // permission is granted at install and processing starts at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        resourcesManager.activity.checkWriteExternalStoragePermission();
                    } else {
                        ScenaZaRingtone();
                    }
                }
                // Returning true consumes every touch on the button, not only down and up.
                return true;
            }
        };

        final Sprite nastaviDeDesno = new Sprite(camera.getCenterX() + 160, camera.getCenterY() - 80, this.resourcesManager.dugmeHoverRegion, vbom);

        final Sprite cancel = new Sprite(camera.getCenterX() + 160, camera.getCenterY() - 80, this.resourcesManager.dugmeRegion, vbom) {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    resourcesManager.switchAudio.play();
                    this.setVisible(false);
                    nastaviDeDesno.setVisible(true);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    SceneManager.getInstance().disposeRingtoneScene();
                }
                return true;
            }
        };

        Text tekstok = new Text(camera.getCenterX() - 160, camera.getCenterY() - 70, resourcesManager.font, "ok", vbom);
        Text tekstCncl = new Text(camera.getCenterX() + 160, camera.getCenterY() - 70, resourcesManager.font, "cancel", vbom);

        this.attachChild(question);

        ok.setScale(1.5f);
        cancel.setScale(1.5f);
        prekiniDeLevo.setScale(1.5f);
        nastaviDeDesno.setScale(1.5f);

        this.registerTouchArea(ok);
        this.registerTouchArea(cancel);
        this.registerTouchArea(prekiniDeLevo);
        this.registerTouchArea(nastaviDeDesno);

        this.attachChild(ok);
        this.attachChild(cancel);
        this.attachChild(prekiniDeLevo);
        this.attachChild(nastaviDeDesno);
        prekiniDeLevo.setVisible(false);
        nastaviDeDesno.setVisible(false);
        this.attachChild(tekstok);
        this.attachChild(tekstCncl);

        // With binding on action down, move and up events keep going to the sprite that got the
        // down, so ok still sees its ACTION_UP after the finger drifts.
        this.setTouchAreaBindingOnActionDownEnabled(true);
    }

    /**
     * Runs on the copy thread after saveas. It opens the system picker, which lists notification
     * sounds, under request code 123, then disposes this scene.
     */
    void CimaRingtonPickera() {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Animal Sounds ringtone");
        resourcesManager.activity.startActivityForResult(intent, 123);
        try {
            SceneManager.getInstance().disposeRingtoneScene();
        } catch (NullPointerException ex) {
        }

    }

    public void ScenaZaRingtone() {
        // A white rectangle the size of the camera, attached after the buttons so it draws over
        // them during processing.
        rectZaRingtone = new Rectangle(camera.getCenterX(), camera.getCenterY(), camera.getWidth(), camera.getHeight(), vbom);
        rectZaRingtone.setColor(Color.WHITE);
        rectZaRingtone.setVisible(true);

        this.attachChild(rectZaRingtone);
        tekstPauza = new Text(camera.getCenterX(), camera.getCenterY(), resourcesManager.font, "Processing ringtone. Please wait!", vbom);
        this.attachChild(tekstPauza);

        PaliProgress();
        // Copying and the MediaStore insert run off the update thread so the spinner keeps
        // animating. saveas finishes before the picker opens, so a new file is in place by then.
        new Thread() {
            public void run() {
                saveas();
                CimaRingtonPickera();
            }
        }.start();
    }

    void PaliProgress() {
        spinner = new AnimatedSprite(camera.getWidth() / 2, camera.getHeight() / 2 - 70, resourcesManager.spinner_region, vbom);
        spinner.setScale(1.5f);
        spinner.setCullingEnabled(true);
        // 100 ms per frame, looping until GasiProgress removes the sprite.
        spinner.animate(100, true);
        spinner.setVisible(true);
        spinner.detachSelf();
        this.attachChild(spinner);
    }

    /**
     * Only PoslePermisije calls this, on the copy thread, so the spinner is removed on the update
     * thread. When the file already exists, the spinner stays until the scene is disposed.
     */
    void GasiProgress() {
        resourcesManager.activity.runOnUpdateThread(new Runnable() {
            public void run() {
                spinner.setVisible(false);
                spinner.detachSelf();
                spinner.dispose();
            }
        });
    }

    /**
     * Builds Ringtones/<NazivRinga>.mp3; for example NazivRinga "Lion" gives Ringtones/Lion.mp3.
     * If that file exists it returns at once, with no copy, no MediaStore insert and no spinner
     * removal. Otherwise it copies the asset, fills values and calls PoslePermisije. Both paths
     * return true.
     */
    public boolean saveas() {
        String ime = NazivRinga;
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        // Creates the Ringtones folder if it is missing; the boolean result is not checked.
        path.mkdirs();
        filename = ime + ".mp3";
        ringtoneFile = new File(path, filename);
        if (ringtoneFile.exists()) return true;
        Spaja(ime);
        values = new ContentValues();
        // The DATA column gives MediaStore the absolute path of the copied file.
        values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, ime);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.AudioColumns.ARTIST, "Animal Sounds");
        // The entry is flagged as ringtone, notification, alarm and music, so it can show up in
        // each of those lists.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
        PoslePermisije();

        return true;
    }

    /**
     * Needs path, filename, ringtoneFile and values from saveas. It removes the spinner, asks the
     * media scanner to scan the new file, then inserts the row. A SecurityException is logged to
     * Firebase Analytics under "saveas_sec", and the scene is disposed.
     */
    public void PoslePermisije() {
        try {
            GasiProgress();
            resourcesManager.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + "/" + filename)));
            resourcesManager.activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath()), values);
        } catch (SecurityException se) {
            Log.d("PoslePermisije", "SecExc");
            Bundle b = new Bundle();
            b.putString("greska_de", "saveas secExc");
            resourcesManager.activity.mFirebaseAnalytics.logEvent("saveas_sec", b);
            SceneManager.getInstance().disposeRingtoneScene();
        }
    }

    // Copies the sound from the assets into the public ringtones directory
    void Spaja(String ime) {
        // Recomputes the same name as saveas; the output folder is looked up again at 223.
        String ringOut = ime + ".mp3";
        InputStream in;
        try {
            in = resourcesManager.activity.getAssets().open("audio/" + ZvukRinga);
        } catch (Exception ex) {
            // If the asset cannot be opened, the method returns without creating an output file.
            return;
        }
        FileOutputStream fout = null;
        File fil = null;
        try {
            File outFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
            fil = new File(outFile, ringOut);
            fout = new FileOutputStream(fil);
            // Copies one byte per read and write call until read returns -1 at the end of the
            // stream.
            for (; ; ) {
                int read = in.read();
                if (read == -1) break;
                fout.write(read);
            }
            fout.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy is closed and removed, so that the next run copies it again.
            try {
                fout.close();
            } catch (IOException ex) {
            }
            fil.delete();
        }
        // Runs after either outcome of the copy, so the asset stream is closed once it has been
        // opened.
        try {
            in.close();
        } catch (IOException ex) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (uri != null) {
                // Grants read and write access on the picked URI to the package
                // "animal.sounds.tier" before it is stored as the default.
                resourcesManager.activity.grantUriPermission("animal.sounds.tier", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                RingtoneManager.setActualDefaultRingtoneUri(resourcesManager.activity, RingtoneManager.TYPE_RINGTONE, uri);
            }
        }
    }

    @Override
    public void PosleReklame() {
    }

    @Override
    public void onBackKeyPressed() {
        SceneManager.getInstance().disposeRingtoneScene();
    }

    @Override
    public void onPause() {
        // The engine's sound manager pauses and resumes along with the scene.
        engine.getSoundManager().onPause();
    }

    @Override
    public void onResume() {
        engine.getSoundManager().onResume();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_Ringtone;
    }

    @Override
    public void disposeScene() {
        // Disposing the scene also disposes its attached children.
        this.detachSelf();
        this.dispose();
    }
}
