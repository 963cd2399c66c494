/*
 * Shows every animal in one horizontal row that the user drags, and swaps the background to the
 * habitat of the animal nearest the middle. createScene builds the six backgrounds, then gives
 * each animal index a picture, a name and a ringtone button on one row entity, so moving that
 * entity scrolls them all. onSceneTouchEvent sets the drag flag vuce before passing the event on,
 * and the pictures read that flag to tell a tap from a drag. Pusti loads an animal's sound on its
 * first tap, keeps it in zvuci and stops the previous sound. The back key goes to the rate prompt
 * or leaves the menu, depending on GameActivity.glasoLi.
 */
package animal.sounds.tier.scene;

import android.content.Intent;

import animal.sounds.tier.GameActivity;
import animal.sounds.tier.base.BaseScene;
import animal.sounds.tier.manager.SceneManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.debug.Debug;

/**
 * Animal menu: one row of the 63 animals, dragged sideways, over the habitat of the animal in the
 * middle. A tap plays the animal, its small button opens the ringtone prompt. Fields get no
 * initializers, since createScene runs before them.
 */
public class MenuScrollerActivity extends BaseScene {

    /**
     * Index i names animal i: its picture is thcolumns.get(i), its sound is the asset
     * audio/zvuk<i>.mp3, and the ringtone uses the name as its title.
     */
    static final String[] NAZIVI = {
            // savana 0-10
            "Lion", "Elephant", "Zebra", "Giraffe", "Hippo", "Rhino", "Hyena", "Cheetah", "Ostrich", "Baboon", "Buffalo",
            // forest 11-21
            "Bear", "Wolf", "Fox", "Owl", "Deer", "Woodpecker", "Boar", "Squirrel", "Cuckoo", "Frog", "Raccoon",
            // mountain 22-32
            "Eagle", "Ibex", "Yak", "Snow Leopard", "Lynx", "Marmot", "Puma", "Condor", "Chamois", "Llama", "Falcon",
            // ocean 33-42
            "Dolphin", "Whale", "Seal", "Walrus", "Seagull", "Penguin", "Sea Lion", "Pelican", "Orca", "Albatross",
            // house 43-52
            "Dog", "Cat", "Parrot", "Canary", "Mouse", "Hamster", "Guinea Pig", "Budgie", "Puppy", "Kitten",
            // farm 53-62
            "Cow", "Horse", "Pig", "Sheep", "Goat", "Chicken", "Rooster", "Duck", "Donkey", "Turkey"};
    // First animal of each habitat: savana, forest, mountain, ocean, house, farm
    private static final int[] POCETAK_STANISTA = {0, 11, 22, 33, 43, 53};
    /**
     * Column spacing: animal i sits at 640 + 400·i in the row, so a row x of -400·i centres animal
     * i.
     */
    private static final float RAZMAK = 400;
    /**
     * Horizontal travel, in camera units, that a move must exceed to count as a drag; smaller
     * jitter still lets a release play the animal.
     */
    private static final float POMAK = 20;

    private Entity red;
    /**
     * Built once in createScene and swapped in on a habitat change, never rebuilt.
     */
    private SpriteBackground[] pozadine;
    // Habitat behind the menu, index into POCETAK_STANISTA
    int staniste;
    /**
     * Filled lazily, one slot per animal; a slot stays null until that animal's first tap.
     */
    Music[] zvuci;
    /**
     * The last sound played, paused before another one starts.
     */
    private Music zvuk;
    private boolean vuce;
    /**
     * Finger x and row x at the press; a drag is measured from these, not from the previous move.
     */
    private float pocetakX, pocetakReda;

    @Override
    public void createScene() {
        // The order must match POCETAK_STANISTA, because PostaviPozadinu uses the habitat number
        // as the index here.
        ITextureRegion[] stanista = {resourcesManager.mSavana, resourcesManager.mForest, resourcesManager.mMountain,
                resourcesManager.mOcean, resourcesManager.mHouse, resourcesManager.mFarm};
        pozadine = new SpriteBackground[stanista.length];
        for (int s = 0; s < stanista.length; s++) {
            pozadine[s] = new SpriteBackground(new Sprite(camera.getCenterX(), camera.getCenterY(), stanista[s], vbom));
        }
        // staniste starts at 0, which matches this first background.
        setBackground(pozadine[0]);
        zvuci = new Music[NAZIVI.length];

        red = new Entity();
        for (int i = 0; i < NAZIVI.length; i++) {
            final int zivotinja = i;
            float x = camera.getCenterX() + i * RAZMAK;
            // Pictures sit at y 430, names at 300 and ringtone buttons at 600, all three sharing
            // one x.
            Sprite slika = new Sprite(x, 430, resourcesManager.thcolumns.get(i), vbom) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // A release without a drag plays the animal.
                    if (pSceneTouchEvent.isActionUp() && !vuce) {
                        Pusti(zivotinja);
                    }
                    // Returning true consumes every touch on the picture, drags included.
                    return true;
                }
            };
            red.attachChild(slika);
            registerTouchArea(slika);
            red.attachChild(new Text(x, 300, resourcesManager.fontMali, NAZIVI[i], vbom));

            TiledSprite ringtone = new TiledSprite(x, 600, resourcesManager.tile_region, vbom) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // Only a press acts, and only while the engine runs.
                    if (pSceneTouchEvent.isActionDown() && engine.isRunning()) {
                        resourcesManager.switchAudio.play();
                        // Passes the sound's asset name and the display name; RingtoneTest expects
                        // animal 0 to produce Lion.mp3.
                        SceneManager.getInstance().createRingtoneScene("zvuk" + zivotinja + ".mp3", NAZIVI[zivotinja]);
                    }
                    return true;
                }
            };
            ringtone.setCurrentTileIndex(5);
            ringtone.setScale(0.7f);
            red.attachChild(ringtone);
            registerTouchArea(ringtone);
        }
        attachChild(red);

        // y is measured upwards, so this is the top-left corner at (100, 700).
        Sprite back = new Sprite(100, camera.getHeight() - 100, resourcesManager.backRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && engine.isRunning()) {
                    resourcesManager.switchAudio.play();
                    // Takes the same path as the hardware back key.
                    onBackKeyPressed();
                }
                return true;
            }
        };
        attachChild(back);
        registerTouchArea(back);
    }

    /**
     * A move of more than POMAK from the press drags the row, bounded by the first and the last
     * animal in the middle of the screen.
     */
    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionDown()) {
            // Every new press starts out as a tap.
            vuce = false;
            pocetakX = pSceneTouchEvent.getX();
            pocetakReda = red.getX();
        } else if (pSceneTouchEvent.isActionMove() && (vuce || Math.abs(pSceneTouchEvent.getX() - pocetakX) > POMAK)) {
            // Once dragging, every move scrolls the row until the next press, even moves back
            // within POMAK of the press point.
            vuce = true;
            // Clamped between 0 (animal 0 centred) and -62·400 = -24800 (animal 62 centred); for
            // example, a press at 1200 and a move to 50 with the row at 0 gives -1150.
            red.setX(Math.max(-(NAZIVI.length - 1) * RAZMAK, Math.min(0, pocetakReda + pSceneTouchEvent.getX() - pocetakX)));
            PostaviPozadinu();
        }
        // super then hands the event to the touch areas, so a picture's release sees this
        // gesture's vuce.
        return super.onSceneTouchEvent(pSceneTouchEvent);
    }

    private void PostaviPozadinu() {
        // Index of the animal nearest the middle: a row x of -4600 gives 11.5, which rounds to 12.
        int sredina = Math.round(-red.getX() / RAZMAK);
        int s = 0;
        // Walks to the last habitat start not above sredina: 12 passes 11 but not 22, so s = 1,
        // the forest.
        while (s + 1 < POCETAK_STANISTA.length && sredina >= POCETAK_STANISTA[s + 1]) {
            s++;
        }
        // Swaps the background only when the habitat changes, not on every move.
        if (s != staniste) {
            staniste = s;
            setBackground(pozadine[s]);
        }
    }

    // Pusta zvuk zivotinje, a prethodni gasi
    private void Pusti(int zivotinja) {
        if (zvuk != null && zvuk.isPlaying()) {
            zvuk.pause();
            // Rewinds so that the Music object, reused from zvuci, starts from the beginning on
            // its next tap.
            zvuk.seekTo(0);
        }
        try {
            if (zvuci[zivotinja] == null) {
                // The base path is static on MusicFactory, so it is set before each load.
                MusicFactory.setAssetBasePath("audio/");
                zvuci[zivotinja] = MusicFactory.createMusicFromAsset(resourcesManager.activity.getMusicManager(), resourcesManager.activity, "zvuk" + zivotinja + ".mp3");
            }
        } catch (IOException e) {
            // On a load failure nothing plays and the slot stays null, so the next tap tries
            // again.
            Debug.e(e);
            return;
        }
        zvuk = zvuci[zivotinja];
        zvuk.play();
    }

    /**
     * Until the user has rated (glasoLi "0"), back opens the rate prompt, which returns here.
     */
    @Override
    public void onBackKeyPressed() {
        // Using "0".equals also sends a null flag to the else branch.
        if ("0".equals(GameActivity.glasoLi)) {
            SceneManager.getInstance().createGlasajScene();
        } else {
            SceneManager.getInstance().disposeMenuScene();
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
        // The scene is detached from its parent before its resources are released.
        this.detachSelf();
        this.dispose();
    }

    @Override
    public void onPause() {
        // onResume does nothing, so a paused sound stays paused.
        if (zvuk != null && zvuk.isPlaying()) {
            zvuk.pause();
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
