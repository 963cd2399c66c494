/*
 * Prompts the player to rate the app in the store. createScene hands the scene to SceneManager,
 * sets a white background and sets GameActivity.glasoLi to "1". On touch-down the rate button
 * writes "1" through ZaXML and logs an analytics event; on touch-up it opens the store page and
 * disposes the scene through SceneManager. The back button and the back key only dispose the
 * scene. Each button hides itself on touch-down and shows a hidden pressed copy at the same spot.
 */
package animal.sounds.tier.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import animal.sounds.tier.GameActivity;
import animal.sounds.tier.base.BaseScene;
import animal.sounds.tier.manager.SceneManager;
import animal.sounds.tier.manager.ZaXML;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

public class GlasajScene extends BaseScene
{
	/**
	 * Package id placed after id= in the store details URI.
	 */
	private static final String APP_PNAME = "animal.sounds.tier";
	/**
	 * Holds the ZaXML created on the latest touch-down of rate; each press makes a new one.
	 */
	ZaXML zx;
	boolean isNivoDe;
	@Override
	public void createScene()
	{
		SceneManager.getInstance().setScene(this);
		setBackground(new Background(Color.WHITE));
		GameActivity.glasoLi="1";
		
		Text t = new Text(camera.getCenterX(), camera.getCenterY()+80, resourcesManager.font, "Click to rate application if you like it!", vbom);
		final Sprite prekiniDeLevo = new Sprite(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);
		final Sprite nastaviDeDesno = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeHoverRegion, vbom);

		Sprite rate = new Sprite(camera.getCenterX()-160, camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			    if(pSceneTouchEvent.isActionDown()){
			    	resourcesManager.switchAudio.play();
			        this.setVisible(false);
					prekiniDeLevo.setVisible(true);
					// This runs on every touch-down, so pressing rate several times writes "1" and
					// logs the event once per press.
					zx= new ZaXML();
					zx.PisiXml("1");
					// The bundle carries one key, ocel_da_glasa, with value "Plus", and the event
					// name is also "Plus".
					Bundle kk=new Bundle();  kk.putString("ocel_da_glasa", "Plus");
					resourcesManager.activity.mFirebaseAnalytics.logEvent("Plus", kk);					
				}
			    if(pSceneTouchEvent.isActionUp())
			    {
			    	// The store page opens first, where the device has a store app, then this scene is disposed.
			    	try {
			    	resourcesManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME+"&referrer=" + "&utm_source=izappa&utm_medium=cpc&utm_campaign=Dobardan&utm_term=Glasanje")));
			    	} catch (ActivityNotFoundException e) {
			    	}
			    	// The scene is disposed whether or not the store opened, because the
			    	// ActivityNotFoundException is caught and dropped.
			    	SceneManager.getInstance().disposeGlasajScene();
			    	
				}
				return true;
			}
		};
			
				Sprite back = new Sprite(camera.getCenterX()+160, camera.getCenterY()-80, resourcesManager.dugmeRegion, vbom) {
				   @Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
								if(pSceneTouchEvent.isActionDown()){
									resourcesManager.switchAudio.play();
									this.setVisible(false);
									nastaviDeDesno.setVisible(true);
										}
								if(pSceneTouchEvent.isActionUp()){
									// Music must be restarted here, because onPause below pauses
									// backgroundMusic and onResume here never restarts it.
									if(!resourcesManager.backgroundMusic.isPlaying()){ resourcesManager.backgroundMusic.play();}
									SceneManager.getInstance().disposeGlasajScene();
										}
								return true;
									}
									};
								
			
			// Labels sit 10 px above the button centres and keep their normal scale while the
			// buttons are scaled to 1.5.
			Text tekstRate = new Text(camera.getCenterX()-160, camera.getCenterY()-70, resourcesManager.font, "rate", vbom);
			Text tekstBack = new Text(camera.getCenterX()+160, camera.getCenterY()-70, resourcesManager.font, "back", vbom);
	
			attachChild(t);
			
			rate.setScale(1.5f);
			back.setScale(1.5f);
			prekiniDeLevo.setScale(1.5f);
			nastaviDeDesno.setScale(1.5f);
			
			registerTouchArea(rate);
			registerTouchArea(back);
			registerTouchArea(prekiniDeLevo);
			registerTouchArea(nastaviDeDesno);
			
			
			attachChild(rate);
			attachChild(back);
			attachChild(prekiniDeLevo);
			attachChild(nastaviDeDesno);
			prekiniDeLevo.setVisible(false);
			nastaviDeDesno.setVisible(false);
			
			attachChild(tekstRate);
			attachChild(tekstBack);
			
			// Keeps each gesture bound to the area that got its down event, so the rate button
			// still receives its up event after hiding itself.
			setTouchAreaBindingOnActionDownEnabled(true);

	}

	
	@Override
	public void onBackKeyPressed()
	{
		// Logs the current scene's string form before disposing.
		Log.d("onBackKeyPressed()",SceneManager.getInstance().getCurrentScene()+";");
		SceneManager.getInstance().disposeGlasajScene();		
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_Glasaj;
	}
	
	
	/**
	 * Leaves backgroundMusic untouched. In this scene it restarts only through the back button.
	 */
	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
		if(resourcesManager.backgroundMusic.isPlaying()){
			        resourcesManager.backgroundMusic.pause();
				}
		
	}

	
	@Override
	public void disposeScene()
	{
		// Removes the scene from its parent before releasing it.
		this.detachSelf();
		this.dispose();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
}
