/*
 * Holds, as one eagerly created shared instance, the engine objects and every texture region,
 * font, sound and music track the scenes draw from. prepareManager must fill in the engine,
 * activity, camera and buffer manager before any loader runs, since each loader reads the
 * activity's texture, font, sound or music manager. loadSplashScreen loads only the splash
 * background and the ambient music. loadMenuResources, reached directly or through
 * unloadSplashScreen, then loads level buttons, animated tiles, thumbnails, scene backgrounds, the
 * click sound and both fonts. Loaded assets are published through public fields that scenes read
 * directly.
 */
package animal.sounds.tier.manager;

import android.graphics.Color;
import android.util.Log;

import animal.sounds.tier.GameActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public Engine engine;
    public GameActivity activity;
    public ZoomCamera camera;
    public VertexBufferObjectManager vbom;
    public TextureRegion mThumbnailRegion;
    public Font font;
    public Font fontMali;
    public ITextureRegion startRegion;

    /**
     * Filled only by loadMenuGraphics, where index i holds the region for thmenu{i}x.jpg. It is
     * only ever appended to, so each further call adds another 63 entries after the first set.
     */
    public List<TextureRegion> thcolumns = new ArrayList<TextureRegion>();
    // Background
    public ITextureRegion mSavana;
    public ITextureRegion mForest;
    public ITextureRegion mMountain;
    public ITextureRegion mOcean;
    public ITextureRegion mHouse;
    public ITextureRegion mFarm;

    public ITiledTextureRegion spinner_region;
    public ITextureRegion backRegion;
    public ITextureRegion dugmeRegion;
    public ITextureRegion dugmeHoverRegion;
    public ITextureRegion splash_region;
    public ITiledTextureRegion tile_region;


    // Audio
    public Sound switchAudio;
    /**
     * Unlike the other atlases, this one is kept as a field; it holds the 1280 by 800 atlas behind
     * splash_region.
     */
    private BitmapTextureAtlas splashTextureAtlas;

    public Music backgroundMusic;

    /**
     * Runs the four loaders in a fixed order. A TextureAtlasBuilderException escaping the graphics
     * step skips both the audio and font steps and is only printed. The level step catches its own
     * builder failures, so those do not stop the rest.
     */
    public void loadMenuResources() {
        try
        {
            loadNivoResources();
            loadMenuGraphics();
            loadAudio();
            loadMenuFonts();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

    }

    private void loadMenuFonts() {
        // The factory base path is global, so it is set right before loading; both fonts resolve
        // to assets under font/.
        FontFactory.setAssetBasePath("font/");
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 512, TextureOptions.BILINEAR);
        // Red fill of 60 pixels with a 2 pixel white outline. Each font gets its own 256 by 512
        // atlas and must be loaded before any text can be drawn with it.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.otf", 60, true, Color.parseColor("#CC0000"), 2, Color.WHITE);
        font.load();

        final ITexture fontMaliTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 512, TextureOptions.BILINEAR);
        // Smaller 40 pixel white font with a 2 pixel black outline, taken from Ubuntu-Bold.otf.
        fontMali = FontFactory.createStrokeFromAsset(activity.getFontManager(), fontMaliTexture, activity.getAssets(), "Ubuntu-Bold.otf", 40, true, Color.WHITE, 2, Color.BLACK);
        fontMali.load();
    }


    private void loadMenuGraphics() throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

        // Loads 63 thumbnails, thmenu0x.jpg through thmenu62x.jpg, each into its own 320 by 200
        // atlas at the origin. After the loop, mThumbnailRegion refers to the last one,
        // thmenu62x.jpg.
        for (int i = 0; i < 63; i++) {
            final BitmapTextureAtlas thumbnailTexture = new BitmapTextureAtlas(activity.getTextureManager(), 320, 200,
                    TextureOptions.BILINEAR);
            mThumbnailRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(thumbnailTexture, activity,
                    "thmenu"+i+"x.jpg", 0, 0);
            activity.getTextureManager().loadTexture(thumbnailTexture);
            thcolumns.add(mThumbnailRegion);
            thumbnailTexture.load();
        }

        ITexture mSavanatex = null;
        ITexture mForestex = null;
        ITexture mMountainex = null;
        ITexture mOceanex = null;
        ITexture mHouseex = null;
        ITexture mFarmex = null;
        try{
            // These textures take full asset paths because AssetBitmapTexture does not use the
            // region factory's base path.
            mSavanatex = new AssetBitmapTexture(activity.getTextureManager(),activity.getAssets(), "gfx/bckgr/savana.png");
            mForestex = new AssetBitmapTexture(activity.getTextureManager(),activity.getAssets(), "gfx/bckgr/forest.png");
            mMountainex = new AssetBitmapTexture(activity.getTextureManager(),activity.getAssets(), "gfx/bckgr/mountain.png");
            mOceanex = new AssetBitmapTexture(activity.getTextureManager(),activity.getAssets(), "gfx/bckgr/ocean.png");
            mHouseex = new AssetBitmapTexture(activity.getTextureManager(),activity.getAssets(), "gfx/bckgr/house.png");
            mFarmex = new AssetBitmapTexture(activity.getTextureManager(),activity.getAssets(), "gfx/bckgr/farm.png");
        }catch (IOException e){e.printStackTrace();}

        // Each region spans the whole of its texture, so a background has the image's own size
        // unless the sprite scales it.
        mSavana = TextureRegionFactory.extractFromTexture(mSavanatex);
        mForest = TextureRegionFactory.extractFromTexture(mForestex);
        mMountain = TextureRegionFactory.extractFromTexture(mMountainex);
        mOcean = TextureRegionFactory.extractFromTexture(mOceanex);
        mHouse = TextureRegionFactory.extractFromTexture(mHouseex);
        mFarm = TextureRegionFactory.extractFromTexture(mFarmex);

        mSavanatex.load();
        mForestex.load();
        mMountainex.load();
        mOceanex.load();
        mHouseex.load();
        mFarmex.load();
        Log.d("loadMenuGraphics()", "loadMenuGraphics()");
    }
    private void loadNivoResources() {
        // Each button gets its own atlas sized to hold its image at the origin, for example 219 by
        // 92 for start.png.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        final BitmapTextureAtlas startTexture = new BitmapTextureAtlas(activity.getTextureManager(), 219, 92, TextureOptions.BILINEAR);
        startRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(startTexture, activity, "start.png", 0, 0);
        activity.getTextureManager().loadTexture(startTexture);
        startTexture.load();

        final BitmapTextureAtlas backTexture = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
        backRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backTexture, activity, "back.png", 0, 0);
        activity.getTextureManager().loadTexture(backTexture);
        backTexture.load();

        final BitmapTextureAtlas dugmeTexture = new BitmapTextureAtlas(activity.getTextureManager(), 212, 93, TextureOptions.BILINEAR);
        dugmeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dugmeTexture, activity, "dugme.png", 0, 0);
        activity.getTextureManager().loadTexture(dugmeTexture);
        dugmeTexture.load();

        final BitmapTextureAtlas dugmeHoverTexture = new BitmapTextureAtlas(activity.getTextureManager(), 212, 93, TextureOptions.BILINEAR);
        dugmeHoverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dugmeHoverTexture, activity, "dugme-OF.png", 0, 0);
        activity.getTextureManager().loadTexture(dugmeHoverTexture);
        dugmeHoverTexture.load();

        BuildableBitmapTextureAtlas texture;
        try {
            texture = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 640, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // Splits tile.png into 5 columns by 2 rows, giving a tiled region of 10 frames. A
            // buildable atlas has to be built before it is loaded.
            tile_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture, activity, "tile.png", 5, 2);
            // Builder arguments are border spacing 0, spacing 1 between sources and padding 0.
            texture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            texture.load();

            // A build failure in the tile atlas jumps straight to the catch, so the spinner is
            // then left unloaded as well.
            BuildableBitmapTextureAtlas spinner = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 384, 48, TextureOptions.BILINEAR);
            // Eight frames in a single row.
            spinner_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(spinner, activity, "spinner1.png", 8, 1);
            spinner.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            spinner.load();

        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e1) {
            Debug.e(e1);
        }
    }



    private void loadAudio() {
        SoundFactory.setAssetBasePath("audio/");
        try
        {
            switchAudio = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "click.ogg");
            // Plays the click at half the volume the new sound starts with.
            switchAudio.setVolume(switchAudio.getVolume()/2f);
            Log.d("loadAudio()", "loadAudio()");
        }catch(IOException ex)
        {
            Debug.e(ex);
        }
    }

    public void loadSplashScreen() {
        //Odavde pocinje loading SPLASH scene !!!
        MusicFactory.setAssetBasePath("audio/");

        // Only affects regions created after this point; the later loaders set their own base path
        // before creating regions.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/bckgr/");

        try{
            // If the asset cannot be opened, the error is only logged and backgroundMusic stays null.
            backgroundMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "ambijent.mp3");
        }catch (IOException e){
            Debug.e(e);
        }

        // The atlas is loaded right away so that bckgr.png can be drawn as soon as the splash
        // scene is built.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1280, 800, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity,"bckgr.png", 0, 0);

        splashTextureAtlas.load();
    }

    /**
     * Releases nothing. It loads all menu resources through loadMenuResources, and the splash
     * atlas stays in memory.
     */
    public void unloadSplashScreen() {
        loadMenuResources();
        Log.d("unloadSplashScreen()", "unloadSplashScreen()");
    }

    /**
     * Must run before any loader and before SceneManager is first used, because SceneManager
     * copies the engine reference when its single instance is built.
     */
    public static void prepareManager(Engine engine, GameActivity activity, ZoomCamera camera,VertexBufferObjectManager vbom )
    {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    /**
     * Returns the one instance created at class load, so every caller shares the same loaded
     * assets.
     */
    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
