/*
 * Builds the main menu over a splash image. Three tiled-sprite buttons open the rate prompt, a
 * share chooser and the more-apps prompt. A start sprite fades in, and when tapped it plays a
 * shrink-and-fade exit before an interstitial is shown. Tapping start sets gasi, pauses and
 * rewinds backgroundMusic, and calls Gasi. When Gasi's modifier finishes, BriseBalon detaches the
 * sprite and its label on the update thread, and the activity is asked to display interstitial 0.
 * The back key opens the quit confirmation scene.
 */
package animal.sounds.tier.scene;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import animal.sounds.tier.base.BaseScene;
import animal.sounds.tier.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseBackIn;

public class NivoScene extends BaseScene
{
	
	// set once the start button is tapped so further touches on it are ignored
	private boolean gasi;
	Text startText;
	
	public NivoScene() {
		
	}
	
	@Override
	public void createScene() {
		gasi=false;
		// This white background is replaced at once by the splash sprite background on the next
		// line.
		setBackground(new Background(Color.WHITE));
		
		setBackground(new SpriteBackground(new Sprite(camera.getWidth()/2, camera.getHeight()/2, resourcesManager.splash_region, vbom)));
		
		// All three buttons share tile_region and pick frames by index: speaker 3, share 7,
		// moreGames 0.
		TiledSprite speaker = new TiledSprite(100, 40, resourcesManager.tile_region, vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Each menu button acts only on touch-down and only while the engine is
					// running, yet returns true in every case, so the touch is always consumed.
					if(engine.isRunning()){
						resourcesManager.switchAudio.play();
						SceneManager.getInstance().createGlasajScene();
						Bundle kk=new Bundle();  kk.putString("ocel_da_glasa", "ide_iz_menija");
                        resourcesManager.activity.mFirebaseAnalytics.logEvent("z_gls_doso_iz_mnij", kk);
					}
				}
				return true;
			}
		};
		speaker.setCurrentTileIndex(3);
		speaker.setOffsetCenterY(0);
		speaker.setVisible(true);
		speaker.setCullingEnabled(true);
		registerTouchArea(speaker);
		attachChild(speaker);
		
		// Placed from the camera size: on an 800×480 camera share sits at (700, 300) and moreGames
		// at (100, 300).
		TiledSprite share = new TiledSprite(camera.getWidth()-100, camera.getHeight()-180, resourcesManager.tile_region, vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					if(engine.isRunning()){
						resourcesManager.switchAudio.play();
						Intent share = new Intent(android.content.Intent.ACTION_SEND);
						share.setType("text/plain");
						share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=animal.sounds.tier");
						share.putExtra(Intent.EXTRA_SUBJECT, "Check out this app!");
						resourcesManager.activity.startActivity(Intent.createChooser(share, "Share"));
					}
				}
				return true;
			}
		};
		share.setOffsetCenterY(0);
		share.setCullingEnabled(true);
		share.setCurrentTileIndex(7);
		registerTouchArea(share);
		attachChild(share);
		
		 TiledSprite moreGames = new TiledSprite(100, camera.getHeight()-180, resourcesManager.tile_region, vbom){
          @Override
	 		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	 			if(pSceneTouchEvent.isActionDown()){
					if(engine.isRunning()){
						resourcesManager.switchAudio.play();
						 SceneManager.getInstance().createMoreGamesScene();
						}
	 				}
	 			return true;
	 				}
	 		};
        moreGames.setCurrentTileIndex(0);
        moreGames.setOffsetCenterY(0);
        moreGames.setVisible(true);
        moreGames.setCullingEnabled(true);
         registerTouchArea(moreGames);
 		attachChild(moreGames);
 		
		 PraviStartBalon();
		
	}

   private void PraviStartBalon()
   {
    // With a camera width of 800, the start sprite centres at (620, 120); it is scaled to 1.5,
    // while startText keeps scale 1.
    Sprite startBox = new Sprite(camera.getWidth()-180, 120, resourcesManager.startRegion, vbom)
    {  @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        	// Returning false once gasi is set lets later touches pass through to other touch
        	// areas instead of restarting the exit.
        	if(gasi) return false;
        	// gasi is set first, before the sound and animation, so a second touch-down during the
        	// 0.55 s exit hits the guard above.
        	if(pSceneTouchEvent.isActionDown())
 		     {if(resourcesManager.engine.isRunning())
 		      {    gasi = true;
 		    	  resourcesManager.switchAudio.play();
 		           // Rewinds backgroundMusic to the beginning as well as pausing it.
 		           if(resourcesManager.backgroundMusic.isPlaying()){resourcesManager.backgroundMusic.pause();resourcesManager.backgroundMusic.seekTo(0);}
 		           Gasi(this);
 		      }
				        
  		     }
	        return true;
           }
     };
    startBox.setVisible(true);
    startBox.detachSelf();
    startBox.setCullingEnabled(true);
    startBox.setScale(1.5f);
     attachChild(startBox);
     registerTouchArea(startBox);
     startText= new Text(startBox.getX(), startBox.getY(), resourcesManager.font, "start", vbom);
     startText.setVisible(true);
      attachChild(startText);
      // Alpha 0 hides the sprite before the 0.55 s fade to 1 starts, so it never flashes at full
      // opacity.
      startBox.setAlpha(0);
		startBox.registerEntityModifier(new AlphaModifier(0.55f, 0f, 1f));
		startText.registerEntityModifier(new AlphaModifier(0.55f, 0f, 1f));
				
			
		}

   private void Gasi(final Sprite balun)
   {
  	 // Stops the fade-in of both, so a tap within its first 0.55 s does not overlap the exit animation.
  	 balun.clearEntityModifiers();
  	 startText.clearEntityModifiers();
  	 // Both parallel parts last 0.55 s; EaseBackIn pushes the scale slightly past 1 before
  	 // shrinking it to 0.12, while alpha falls from 1 to 0.
  	 ParallelEntityModifier shrinkAndFade = new ParallelEntityModifier(
  	 new ScaleModifier(0.55f, 1f, 0.12f, EaseBackIn.getInstance()),
  	 new AlphaModifier(0.55f, 1f, 0f))
        {
  		// Only this modifier carries the follow-up; startText's identical 0.55 s modifier finishes
  		// at the same time and needs none.
  		@Override
  		protected void onModifierFinished(IEntity pItem) {
  			super.onModifierFinished(pItem);
  			  BriseBalon(balun);
  			  // kojiInterstitial is set to 0 right before displayInterstitial, so the activity
  			  // holds that value when the call runs.
  			  resourcesManager.activity.kojiInterstitial=0;
  			  resourcesManager.activity.displayInterstitial();
  		     }
  		    };

   balun.registerEntityModifier(shrinkAndFade);
   startText.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.55f, 1f, 0.12f, EaseBackIn.getInstance()), new AlphaModifier(0.55f, 1f, 0f)));
   }

   /**
    * Detaching from inside a modifier callback would change the child list during the scene
    * update, so both removals are queued with runOnUpdateThread.
    */
   private void BriseBalon(final IEntity entity)
   {resourcesManager.activity.runOnUpdateThread(
    new Runnable()
    {public void run()
     { detachChild(entity);
       detachChild(startText);
     }});
   }


	@Override
	public void onBackKeyPressed()
	{
		Log.d("onBackKeyPressed()",SceneManager.getInstance().getCurrentScene()+";");
		// The back key on the menu opens the quit confirmation instead of closing anything.
		SceneManager.getInstance().createGameOverScene();		
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_Nivo;
	}
	
	
	
	@Override
	public void disposeScene()
	{
		this.dispose();
	}

	@Override
	public void onResume() {
		if(!resourcesManager.backgroundMusic.isPlaying()){
			    resourcesManager.backgroundMusic.play();
					}		
	}

	@Override
	public void onPause() {
		if(resourcesManager.backgroundMusic.isPlaying()){
			               resourcesManager.backgroundMusic.pause();
					}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
}
