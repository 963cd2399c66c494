/*
 * Runs the game on AndEngine with a fixed-landscape 1280x800 camera: a splash scene first, then
 * the start screen from SceneManager after two seconds. Back key, pause and resume go to whichever
 * scene SceneManager holds as current, so each scene decides what they do. When the interstitial
 * closes, the next screen is chosen from kojiInterstitial, which callers set before
 * displayInterstitial. For ringtones, a ZaReklame scene first registers itself with
 * addZaInterfejsDe and then calls checkWriteExternalStoragePermission. Its ScenaZaRingtone runs
 * once the permission is held or granted, and later activity results are passed to that same
 * scene.
 */
package animal.sounds.tier;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import animal.sounds.tier.base.BaseScene;
import animal.sounds.tier.manager.ResourcesManager;
import animal.sounds.tier.manager.SceneManager;
import animal.sounds.tier.manager.ZaXML;
import animal.sounds.tier.scene.ZaReklame;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Start of the game: builds the engine, hands keys, pause and resume to the current scene, and
 * holds the analytics, the interstitial and the ringtone scene that waits for a permission or the
 * picker.
 */
public class GameActivity extends BaseGameActivity {

    /**
     * With RatioResolutionPolicy the view keeps this 1280:800 (1.6) ratio, and all scene
     * coordinates are in these camera units rather than screen pixels.
     */
    private static final int CAMERA_WIDTH = 1280;
    private static final int CAMERA_HEIGHT = 800;
    /**
     * Request code that onRequestPermissionsResult matches; a result with any other code is
     * ignored.
     */
    private static final int ZAHTEV_DOZVOLA = 1;

    // "1" once the rate prompt has opened; read from set.txt at start
    public static String glasoLi;

    public FirebaseAnalytics mFirebaseAnalytics;
    // Which screen goes on after the interstitial: 0 is the start button, on to the animal menu
    public int kojiInterstitial;

    private ZoomCamera camera;
    private InterstitialAd mInterstitialAd;
    private ZaReklame zaInterfejsDe;

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        // The menu's MusicFactory needs the music manager, which AndEngine provides only when
        // needsMusic is set.
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        return engineOptions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mInterstitialAd = new InterstitialAd(this);
        // The listener is set only once, here, so every close of the ad goes through PosleReklame,
        // whichever screen showed it.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                PosleReklame();
            }
        });
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
        // AndEngine calls onCreateResources before onCreateScene, so the manager is ready when the
        // splash scene is built.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        // On a first run with no set.txt this yields "0" (LaunchTest checks it), which makes the
        // menu's back key open the rate prompt.
        glasoLi = new ZaXML().readFromFile();
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
        // The timer fires once, after 2 s of engine time with the splash shown, on the update
        // thread where scene changes are made.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                SceneManager.getInstance().loadNivoScene(0);
            }
        }));
        // Reported at once, so the splash is on screen while the timer runs.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            // Returning true keeps Android from finishing the activity on back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SceneManager.getInstance().getCurrentScene().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SceneManager.getInstance().getCurrentScene().onResume();
    }

    public void displayInterstitial() {
        // show() must be called on the UI thread, while game code calls this from the engine's
        // threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd.show();
            }
        });
    }

    // Posle zatvorene reklame
    private void PosleReklame() {
        // For any other value, closing the ad leaves the current scene as it is.
        if (kojiInterstitial == 0) {
            // Posted to the update thread, so the scene is swapped on the engine's thread and not
            // on the UI thread that delivers the ad callback.
            runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    SceneManager.getInstance().createMenuScene();
                }
            });
        }
    }

    // Ringtone scena koja ceka dozvolu ili picker
    public void addZaInterfejsDe(ZaReklame zaReklame) {
        zaInterfejsDe = zaReklame;
    }

    public void checkWriteExternalStoragePermission() {
        // If the permission is already held, go straight to the ringtone step; otherwise Android
        // asks the user and answers in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            PraviRingtone();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, ZAHTEV_DOZVOLA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial, or an empty grantResults from a cancelled request, runs nothing and leaves the
        // ringtone scene waiting.
        if (requestCode == ZAHTEV_DOZVOLA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PraviRingtone();
        }
    }

    private void PraviRingtone() {
        // zaInterfejsDe must already be set by addZaInterfejsDe, because it is called here without
        // a null check.
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                zaInterfejsDe.ScenaZaRingtone();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the registered scene, which must also be a BaseScene for the cast to
        // succeed.
        if (zaInterfejsDe != null) {
            ((BaseScene) zaInterfejsDe).onActivityResult(requestCode, resultCode, data);
        }
    }
}
