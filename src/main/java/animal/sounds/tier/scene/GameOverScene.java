/*
 * Shows a quit confirmation with a prompt and two buttons. quit ends the process with
 * System.exit(0) when the finger lifts. back, like the device back key, hands the scene to
 * SceneManager.disposeGameOverScene. Each button hides itself on touch-down and shows a hidden
 * dugmeHoverRegion copy at the same spot, giving a pressed look. backgroundMusic follows the
 * activity's pause and resume.
 */
package animal.sounds.tier.scene;

import android.content.Intent;

import animal.sounds.tier.base.BaseScene;
import animal.sounds.tier.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GameOverScene extends BaseScene
{
	
	@Override
	public void createScene()
	{
		// Positions are offsets from the camera centre: the prompt sits 80 px above it and the
		// buttons 80 px below and 160 px to either side, so on an 800×480 camera quit sits at
		// (240, 160) and back at (560, 160).
		Text t = new Text(camera.getCenterX(), camera.getCenterY()+80, resourcesManager.font, "Would you like to quit the game?", vbom);
		final Sprite prekiniDeLevo = new Sprite(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);
		final Sprite nastaviDeDesno = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);

		Sprite quit = new Sprite(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(pSceneTouchEvent.isActionDown()){
							this.setVisible(false);
							prekiniDeLevo.setVisible(true);
								}
						if(pSceneTouchEvent.isActionUp()){
							// System.exit does not return, so this path never reaches
							// SceneManager's dispose call.
							System.exit(0);
								}
						return true;
							}
							};
							
		Sprite back = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
				   @Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
							if(pSceneTouchEvent.isActionDown()){
								this.setVisible(false);
								nastaviDeDesno.setVisible(true);
									}
							if(pSceneTouchEvent.isActionUp()){
								SceneManager.getInstance().disposeGameOverScene();
									}
							return true;
								}
								};
							
		
		Text tekstQuit = new Text(camera.getCenterX()-160, camera.getCenterY()-70, resourcesManager.font, "quit", vbom);
		Text tekstBack = new Text(camera.getCenterX()+160, camera.getCenterY()-70, resourcesManager.font, "back", vbom);

		attachChild(t);
		
		quit.setScale(1.5f);
		back.setScale(1.5f);
		prekiniDeLevo.setScale(1.5f);
		nastaviDeDesno.setScale(1.5f);
		
		registerTouchArea(quit);
		registerTouchArea(back);
		registerTouchArea(prekiniDeLevo);
		registerTouchArea(nastaviDeDesno);
		
		
		attachChild(quit);
		attachChild(back);
		// Because they are attached after the buttons, the pressed copies draw over them once made
		// visible.
		attachChild(prekiniDeLevo);
		attachChild(nastaviDeDesno);
		prekiniDeLevo.setVisible(false);
		nastaviDeDesno.setVisible(false);
		
		attachChild(tekstQuit);
		attachChild(tekstBack);
		
		// Binding on action down keeps the rest of a gesture going to the area that took the down
		// event, so the up event reaches the same button that just hid itself.
		setTouchAreaBindingOnActionDownEnabled(true);
		setBackgroundEnabled(true);
	}

	@Override
	public void onBackKeyPressed()
	{
		SceneManager.getInstance().disposeGameOverScene();		
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_GAME_OVER;
	}
	
	
	@Override
	public void disposeScene()
	{
		this.detachSelf();
		this.dispose();
	}



	/**
	 * Only starts backgroundMusic when it is not already playing.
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
