/*
 * Splash screen that starts looping background music and shows one image centred on the camera. On
 * pause it stops and rewinds the music, then stops the engine. On resume it restarts the engine
 * and resumes the music only once the activity reports the game as loaded. Back ends the process.
 */
package animal.sounds.tier.scene;

import android.content.Intent;
import android.util.Log;

import animal.sounds.tier.base.BaseScene;
import animal.sounds.tier.manager.ResourcesManager;
import animal.sounds.tier.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SplashScene extends BaseScene {
    private Sprite splash;

    @Override
    public void createScene() {
        resourcesManager.backgroundMusic.play();
        resourcesManager.backgroundMusic.setLooping(true);
        // Created at the origin, then moved at 318; AndEngine places sprites by their centre, so
        // half the camera width and height centres it.
        splash = new Sprite(0, 0, resourcesManager.splash_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is enabled for this sprite's draw, after the base preDraw has set up
                // its state.
                pGLState.enableDither();
            }
        };
        splash.setPosition(camera.getWidth() / 2, camera.getHeight() / 2);
        attachChild(splash);
    }

    @Override
    public void onBackKeyPressed() {
        // Exits the process directly, without disposing the scene.
        System.exit(0);
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {
        splash.detachSelf();
        splash.dispose();
        this.detachSelf();
        this.dispose();
    }

    @Override
    public void onPause() {
        if (ResourcesManager.getInstance().backgroundMusic.isPlaying()) {
            ResourcesManager.getInstance().backgroundMusic.pause();
            // Rewinding after the pause makes the next resume play the track from its start.
            ResourcesManager.getInstance().backgroundMusic.seekTo(0);
            Log.d("GasiZvuk()", "backgroundMusic.isPlaying()");
        }
        engine.stop();
    }

    @Override
    public void onResume() {
        engine.start();
        Log.d("onResume isGameLoaded", "this.isGameLoaded()");
        // Until the activity reports the game as loaded, the music stays paused after a resume.
        if (ResourcesManager.getInstance().activity.isGameLoaded()) {
            ResourcesManager.getInstance().backgroundMusic.resume();
        }
        System.gc();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
