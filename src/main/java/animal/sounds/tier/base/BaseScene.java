package animal.sounds.tier.base;

import android.app.Activity;
import android.content.Intent;

import animal.sounds.tier.manager.ResourcesManager;
import animal.sounds.tier.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Subclasses run createScene from this constructor, before their own field initializers, so their
 * fields still hold default values inside createScene.
 */
public abstract class BaseScene extends Scene {

    // ///////////////////////METODE/////////////////////////////

    // Create Scene
    public BaseScene() {
        this.createScene();
    }

    // Dajemo pristup do klase Resource Manager
    protected ResourcesManager resourcesManager =  ResourcesManager.getInstance();
    /**
     * These are copied once when the scene is built, so ResourcesManager.prepareManager must run
     * before any scene is constructed or they stay null.
     */
    protected Engine engine = resourcesManager.engine;
    protected Activity activity = resourcesManager.activity;
    protected VertexBufferObjectManager vbom = resourcesManager.vbom;
    protected ZoomCamera camera = resourcesManager.camera;

    // ///////////////////////AbstraktMetode/////////////////////////////

    // Metoda koja kreira scenu (pozoriste)
    public abstract void createScene();

    // Brisanje Scene
    public abstract void disposeScene();

    // Onback buton
    public abstract void onBackKeyPressed();

    // Vraca koja je scena
    public abstract SceneManager.SceneType getSceneType();

    // Na pauzu apl
    public abstract void onPause();

    // Na resume apl
    public abstract void onResume();

    // Metoda koja se poziva nakon Acitviti sitacije
    public abstract void onActivityResult(int requestCode, int resultCode,
                                          Intent data);
}
