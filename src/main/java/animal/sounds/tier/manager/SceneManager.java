/*
 * Keeps one shared instance that holds a reference for each kind of scene and switches the engine
 * between them. Each create method builds a scene and shows it; where that scene replaces the
 * level scene, the level scene is disposed afterwards. Each dispose method shows the scene to
 * return to before disposing the one being left. currentScene and currentSceneType follow every
 * switch. isNivo records whether the level scene or the menu is the return target when the voting
 * scene closes.
 */
package animal.sounds.tier.manager;

import android.util.Log;

import animal.sounds.tier.base.BaseScene;
import animal.sounds.tier.scene.GameOverScene;
import animal.sounds.tier.scene.GlasajScene;
import animal.sounds.tier.scene.MenuScrollerActivity;
import animal.sounds.tier.scene.MoreGames;
import animal.sounds.tier.scene.NivoScene;
import animal.sounds.tier.scene.RingtoneScene;
import animal.sounds.tier.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager {
    // ///////////////////////Promenljive/////////////////////////////
    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene gameOverScene;
    private BaseScene glasajScene;
    private BaseScene ringtoneScene;
    private BaseScene moreGamesScene;
    private BaseScene nivoScene;
    private BaseScene currentScene;

    /**
     * Set to true whenever loadNivoScene builds a level scene and to false by createMenuScene;
     * only disposeGlasajScene reads it.
     */
    boolean isNivo;
    // Kreiranje instance Scene Menidzera
    private static final SceneManager INSTANCE = new SceneManager();

    // Dobijanje konstrole engina
    private Engine engine = ResourcesManager.getInstance().engine;


    private SceneType currentSceneType;






    public enum SceneType {
        SCENE_SPLASH, SCENE_MENU, SCENE_Nivo,SCENE_Glasaj, SCENE_Ringtone,SCENE_MoreGames, SCENE_GAME_OVER
    }

    // Pocinjemo od Splash Scene..
    public SceneManager() {
        this.currentSceneType = SceneType.SCENE_SPLASH;
    }

    // GETERI i SETERI
    public void setScene(BaseScene scene) {
        // Uses the engine reference copied from ResourcesManager when this instance was built, so
        // prepareManager has to have run first. The recorded type is read from the scene itself.
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }

    /**
     * Looks up the stored scene for the type, so that scene must already have been created. For
     * example, SCENE_Ringtone shows whatever createRingtoneScene last built.
     */
    public void setScene(SceneType sceneType) {
        switch (sceneType) {
		case SCENE_MENU:
            setScene(menuScene);
                break;
		case SCENE_Nivo:
            setScene(nivoScene);
            break;
		case SCENE_SPLASH:
            setScene(splashScene);
            break;
        case SCENE_Glasaj:
            setScene(glasajScene);
            break;
        case SCENE_MoreGames:
            setScene(moreGamesScene);
            break;
        case SCENE_Ringtone:
            setScene(ringtoneScene);
            break;
        case SCENE_GAME_OVER:
            setScene(gameOverScene);
            break;
        default:
            break;
        }
    }

    // Kreiramo Menu Scenu
    public void createMenuScene() {

        menuScene = new MenuScrollerActivity();
        currentScene = menuScene;
        setScene(SceneManager.SceneType.SCENE_MENU);


        // Brise nivoScene
        nivoScene.disposeScene();
        // The level scene is disposed only after the menu is showing. Dropping the reference
        // leaves loadNivoScene to build a fresh one later.
        nivoScene = null;
        isNivo = false;
        Log.d("SceneManager", "createMenuScene()");
    }


    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        // Splash resources are loaded before the scene is constructed, because BaseScene's
        // constructor calls createScene at once.
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        setScene(SceneType.SCENE_SPLASH);
        currentScene = splashScene;
        // Reports the splash scene to the engine as the created scene through its callback.
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    public void createMoreGamesScene() {

        moreGamesScene = new MoreGames();
        currentScene = moreGamesScene;
        setScene(SceneType.SCENE_MoreGames);

        // Brise nivoScene
        nivoScene.disposeScene();
        nivoScene = null;
    }
    public void createGlasajScene(){
        glasajScene = new GlasajScene();
        currentScene = glasajScene;
        setScene(SceneType.SCENE_Glasaj);
    }

    public void createGameOverScene() {

        gameOverScene = new GameOverScene();
        currentScene = gameOverScene;
        setScene(SceneType.SCENE_GAME_OVER);

        // Brise nivoScene
        nivoScene.disposeScene();
        nivoScene = null;

    }
    public void createRingtoneScene(String zvukRinga,String naziv){
        // The menu is paused while the ringtone scene is up; disposeRingtoneScene shows the menu
        // again and then resumes it.
        menuScene.onPause();
        ringtoneScene = new RingtoneScene(zvukRinga, naziv);
        currentScene = ringtoneScene;
        setScene(SceneType.SCENE_Ringtone);
    }
    public void disposeSplashScene() {
        // This call loads all menu resources, so they are ready before the splash scene is gone.
        ResourcesManager.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        splashScene = null;
        Log.d("SceneManager", "disposeSplashScene()");
    }
    public void disposeRingtoneScene() {
        currentScene = menuScene;
        setScene(SceneType.SCENE_MENU);
        menuScene.onResume();
        ringtoneScene.disposeScene();
        ringtoneScene = null;
    }


    public void disposeMenuScene() {

        // Passing 1 builds and shows a new level scene without reloading resources or touching the
        // splash scene; only after that is the menu disposed.
        loadNivoScene(1);
        menuScene.disposeScene();
        menuScene = null;
        Log.d("disposeMenuScene","disposeMenuScene()");
    }


    public void disposeGameOverScene() {
        loadNivoScene(1);
        gameOverScene.disposeScene();
        gameOverScene = null;
        Log.d("disposeGameOverScene","disposeGameOverScene()");

    }
    public void disposeGlasajScene(){
      // Returns to whichever scene was active when voting opened, as tracked by isNivo.
      if (isNivo){
          currentScene = nivoScene;
          nivoScene.onResume();
          setScene(SceneType.SCENE_Nivo);
      }else{
          currentScene = menuScene;
          menuScene.onResume();
          setScene(SceneType.SCENE_MENU);
      }

        glasajScene.disposeScene();
        glasajScene=null;

    }
    public void disposeMoreGamesScene() {
        loadNivoScene(1);
        moreGamesScene.disposeScene();
        moreGamesScene = null;
    }


    /**
     * With 0, the path taken from the splash screen, menu resources are loaded first, the level
     * scene is shown and then the splash scene is disposed. Any other value only builds and shows
     * the level scene. Either way, isNivo becomes true.
     */
    public void loadNivoScene(int i)
    {if (i==0)
        {ResourcesManager.getInstance().loadMenuResources();}
        nivoScene = new NivoScene();
        setScene(SceneType.SCENE_Nivo);
        if (i==0){disposeSplashScene();}

        isNivo=true;

    }


    // GETER
    public static SceneManager getInstance() {
        return INSTANCE;
    }
    // Vraca trenutni tip scene
    public SceneType getCurrentSceneType() {
        // Starts as SCENE_SPLASH from the constructor; afterwards it matches the type reported by
        // the last scene shown.
        return currentSceneType;
    }
    public BaseScene getCurrentScene() {
        return currentScene;
    }

}
