/*
 * Asks whether to open a store search for more apps. On touch-up the ok button opens the search,
 * and the cancel button restarts backgroundMusic if it is paused. Both buttons, like the back key,
 * then dispose the scene through SceneManager.disposeMoreGamesScene. Each button hides itself on
 * touch-down and shows a hidden dugmeHoverRegion copy at the same spot. backgroundMusic follows
 * the activity's pause and resume.
 */
package animal.sounds.tier.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import animal.sounds.tier.base.BaseScene;
import animal.sounds.tier.manager.SceneManager;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class MoreGames extends BaseScene
{

		@Override
		public void createScene()
		{
			// Hands itself to SceneManager.setScene before building its content.
			SceneManager.getInstance().setScene(this);
			setBackground(new Background(Color.WHITE));
		
			
			// The layout matches the other prompts: text 80 px above the camera centre and buttons
			// 160 px left and right and 80 px below, e.g. ok at (240, 160) on an 800×480 camera.
			Text t = new Text(camera.getCenterX(), camera.getCenterY()+80, resourcesManager.font, "Click to discover more apps!", vbom);
			final Sprite prekiniDeLevo = new Sprite(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);
			final Sprite nastaviDeDesno = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);

			Sprite ok = new Sprite(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				    // Touch-down only plays the click and swaps in the pressed copy; the store
				    // opens on touch-up.
				    if(pSceneTouchEvent.isActionDown()){
				    	resourcesManager.switchAudio.play();
				        this.setVisible(false);
						prekiniDeLevo.setVisible(true);
					}
				    if(pSceneTouchEvent.isActionUp())
				    {
				    	// Without a store app on the device the prompt just closes.
				    	try {
				    	resourcesManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
				    	} catch (ActivityNotFoundException e) {
				    	}
				    	// This follows the try, so the scene closes whether or not the store
				    	// activity started.
				    	SceneManager.getInstance().disposeMoreGamesScene();
					}
					return true;
				}
			};
				
					Sprite cancel = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
					   @Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
								if(pSceneTouchEvent.isActionDown()){
									resourcesManager.switchAudio.play();
									this.setVisible(false);
									nastaviDeDesno.setVisible(true);
										}
								if(pSceneTouchEvent.isActionUp()){
									// Restarts backgroundMusic if it is paused before leaving this scene.
									if(!resourcesManager.backgroundMusic.isPlaying()){ resourcesManager.backgroundMusic.play();}
									SceneManager.getInstance().disposeMoreGamesScene();
										}
								return true;
									}
									};
								
			
			// Labels are offset 10 px up from the button centres and are not scaled with them.
			Text tekstok = new Text(camera.getCenterX()-160, camera.getCenterY()-70, resourcesManager.font, "ok", vbom);
			Text tekstCncl = new Text(camera.getCenterX()+160, camera.getCenterY()-70, resourcesManager.font, "cancel", vbom);
	
			attachChild(t);
			
			ok.setScale(1.5f);
			cancel.setScale(1.5f);
			prekiniDeLevo.setScale(1.5f);
			nastaviDeDesno.setScale(1.5f);
			
			registerTouchArea(ok);
			registerTouchArea(cancel);
			registerTouchArea(prekiniDeLevo);
			// The pressed copies are registered as touch areas but do not override onAreaTouched.
			registerTouchArea(nastaviDeDesno);
			
			
			attachChild(ok);
			attachChild(cancel);
			attachChild(prekiniDeLevo);
			// Because they are attached after the buttons, the pressed copies draw over them once
			// visible.
			attachChild(nastaviDeDesno);
			prekiniDeLevo.setVisible(false);
			nastaviDeDesno.setVisible(false);
			
			attachChild(tekstok);
			attachChild(tekstCncl);
			
			// Binding on action down sends the up event to the button that took the down, even
			// though that button has hidden itself.
			setTouchAreaBindingOnActionDownEnabled(true);

		}
	
		
		
		@Override
		public void onBackKeyPressed()
		{
			// Logs the current scene, then closes it the same way cancel does, without the music
			// restart.
			Log.d("onBackKeyPressed()",SceneManager.getInstance().getCurrentScene()+";");
			SceneManager.getInstance().disposeMoreGamesScene();		
		}
	
		@Override
		public SceneManager.SceneType getSceneType()
		{
			return SceneManager.SceneType.SCENE_MoreGames;
		}
		
		
		@Override
		public void disposeScene()
		{
			this.detachSelf();
			this.dispose();
		}
	
		/**
		 * Unlike GlasajScene, resuming here starts backgroundMusic again.
		 */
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
