/*
 * Shows the app's start menu, an Android activity drawn with AndEngine through BaseGame. onCreate
 * sets the ad library switches and a launch counter that triggers update checks, onSetContentView
 * adds the banner and shows the loading overlay, and createScene hides that overlay after three
 * seconds. The ILoading callback builds the menu with attach() once the overlay has been shown,
 * and shows an interstitial and the banner once it closes. Every button shares one press pattern:
 * it shrinks on touch down, acts on release, and cancels if the finger drags out. isClickButton
 * locks the Start, Album, More and Rate buttons after one tap until onResume clears it.
 */
package com.PrilaTra.ValentineDayPhotoFrame;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.PrilaTra.ValentineDayPhotoFrame.dialog.DialogAbout;
import com.PrilaTra.ValentineDayPhotoFrame.myinterface.ILoading;
import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.mylog.Log;

import gioi.developer.mylib.MyLibUtil;
import gioi.developer.mylib.SharePref;
import gioi.developer.mylib.myinterface.IHandler;
import gioi.developer.mylib.util.UtilLib;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

public class StartScene extends BaseGame{
	Rectangle mRectangle;
	ProgressDialog mProgressDialog;
	Loading mLoading;
	DialogMoreAppViewPage mDialogMoreAppViewPage;
	public static int PW=0;
	/**
	 * Pixel height kept free for the bottom banner, set in attach() to 50dp converted to pixels.
	 */
	float PH_ADMOB=0;
	/**
	 * Shared lock across the Start, Album, More and Rate buttons so that a second tap cannot act
	 * while a navigation is already under way.
	 */
	boolean isClickButton=false;
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		MyLibUtil.setAdmob(true);
		MyLibUtil.setMobilecore(false);
		MyLibUtil.setStartapp(false);
		MyLibUtil.setAcc(MyLibUtil.ACC.DANGVANGIOINEW);
		MyLibUtil.setGA(false);
		// The ad and analytics switches are set first, before the base class's onCreate runs.
		super.onCreate(pSavedInstanceState);
		SharePref mSharePref=new SharePref(this);
		// The default of 6 makes the first launch, with no stored value, pass the >=5 test. After
		// a check the counter is reset to 0, and later launches store 1 through 5, so the check
		// repeats on every sixth launch.
		int checkUpdateCount=mSharePref.getInt("CheckUpdate", 6);
		if(checkUpdateCount>=5)
		{
			MyLibUtil.handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					UtilLib.checkVersioncodeForUpdate(StartScene.this);
				}
			});
			mSharePref.set("CheckUpdate", 0);
		}else
			mSharePref.set("CheckUpdate", mSharePref.getInt("CheckUpdate", 0)+1);
		MyFile.ini(this);
		mDialogMoreAppViewPage=new DialogMoreAppViewPage(this);
	}
	
	

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		// The banner is docked at the bottom, which is why the layout in attach() reserves
		// PH_ADMOB pixels there.
		addAdmob(Config.keyAdmob, Gravity.BOTTOM);
		MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFullBanner);
		mLoading=new Loading(this);
		mLoading.setmILoading(mILoading_StartScene);
		mLoading.showLoading(true);
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		setMultiTouch(true);
		mHud = new HUD();
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		ConfigScreen.SCREENHEIGHT = display.getHeight();
		ConfigScreen.SCREENWIDTH = display.getWidth();
		Log.e("", "ConfigScreen.SCREENWIDTH = "+ConfigScreen.SCREENWIDTH+" ConfigScreen.SCREENHEIGHT = "+ConfigScreen.SCREENHEIGHT);
		// The camera spans the real display pixels, so all layout in attach() is in screen pixels,
		// scaled from a 720-wide design.
		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mRatioResolutionPolicy=new RatioResolutionPolicy(ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mScreenOrientation=ScreenOrientation.PORTRAIT_FIXED;
		mEngineOptions = new EngineOptions(true,ConfigScreen.mScreenOrientation, 
				ConfigScreen.mRatioResolutionPolicy, mCamera);
		mEngineOptions.getAudioOptions().setNeedsSound(true);
		mEngineOptions.getAudioOptions().setNeedsMusic(true);
		mEngineOptions.getTouchOptions().setNeedsMultiTouch(isMultiTouch);
		
		mEngineOptions.getRenderOptions().setDithering(true);
		mEngineOptions.getRenderOptions().setMultiSampling(true);
		Log.e("", "onCreateEngineOptions");
		return mEngineOptions;
	}

	@Override
	public void createScene() {
		MyLibUtil.handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				// The Handler is created inside doWork. Three seconds later hideLoading runs, and
				// its completion reaches closeLoadingCompleted below.
				android.os.Handler mHandler=new android.os.Handler();
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mLoading.hideLoading(true);
					}
				}, 3000);
			}
		});
	}
	
	/**
	 * Links the loading overlay to the menu: the scene is populated only after the overlay is
	 * fully shown, and ads appear only after it closes.
	 */
	ILoading mILoading_StartScene=new ILoading() {
		@Override
		public void showLoadingCompleted() {
			attach();
		}
		@Override
		public void closeLoadingCompleted() {
			MyLibUtil.showAdMobFullBanner();
			setVisiableAdmob(true);
		}
	};
	
	
	public void attach()
	{
		isClickButton=false;
		// Binding on action down keeps move and up events going to the sprite that got the down
		// even after the finger leaves it. The move branches rely on this to detect a drag out.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		// Front-to-back traversal lets the topmost sprite under the finger receive the touch
		// first.
		mainScene.setOnAreaTouchTraversalFrontToBack(); 
		// A transparent full-screen rectangle acts as the root that every menu sprite hangs from.
		mRectangle=new Rectangle(0, 0,
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, getVertexBufferObjectManager());
		mRectangle.setColor(Color.TRANSPARENT);
		mainScene.attachChild(mRectangle);
		Sprite bg_SP=new Sprite(0, 0, bg, getVertexBufferObjectManager());
		bg_SP.setWidth(ConfigScreen.SCREENWIDTH);
		bg_SP.setHeight(ConfigScreen.SCREENHEIGHT);
		mRectangle.attachChild(bg_SP);
		// Sizes scale by screen width over 720. On a 1080-wide screen the 84-pixel settings icon
		// becomes 1080*84/720 = 126 wide, and its height keeps the aspect ratio.
		float pWidth=ConfigScreen.SCREENWIDTH*btnSetting.getWidth()/720;
		float pHeight=pWidth*btnSetting.getHeight()/btnSetting.getWidth();
		float pX=5;
		float pY=5;
		Sprite btnSetting_SP=new Sprite(pX, pY, pWidth, pHeight, btnSetting, getVertexBufferObjectManager()){
			boolean isUp=true;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Press pattern: down shrinks to 0.8 and arms isUp. Up restores the size and acts
				// only if still armed. A move within 1 pixel of the edge, or beyond it, restores
				// the size and disarms, so lifting outside does nothing.
				if(pSceneTouchEvent.isActionDown()){
					animation(this, 1, 0.8f);
					isUp=true;
				}else if(pSceneTouchEvent.isActionUp()){
					if(isUp){
						animation(this, 0.8f, 1);
						MyLibUtil.handlerDoWork(new IHandler() {
							@Override
							public void doWork() {
								DialogAbout mDialogAbout=new DialogAbout(StartScene.this);
								mDialogAbout.show();
							}
						});
					}
				}else if(pSceneTouchEvent.isActionMove()){
					if(pTouchAreaLocalX < 1.0f || pTouchAreaLocalX > this.getWidth() - 1.0f || pTouchAreaLocalY < 1.0f || pTouchAreaLocalY > this.getHeight() - 1.0f){
						if(isUp)
							animation(this, 0.8f, 1);
						isUp=false;
					}
				}else		
					pSceneTouchEvent.isActionOutside();
				// Returning true consumes the event, so touches do not fall through to sprites
				// behind.
				return true;
			}
		};
		mainScene.registerTouchArea(btnSetting_SP);
		mRectangle.attachChild(btnSetting_SP);
		pWidth=ConfigScreen.SCREENWIDTH*btnGift.getWidth()/720;
		pHeight=pWidth*btnGift.getHeight()/btnGift.getWidth();
		pX=ConfigScreen.SCREENWIDTH-pWidth-5;
		Sprite btnGift_SP=new Sprite(pX, pY, pWidth, pHeight, btnGift, getVertexBufferObjectManager()){
			boolean isUp=true;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					animation(this, 1, 0.8f);
					isUp=true;
				}else if(pSceneTouchEvent.isActionUp()){
					if(isUp){
						animation(this, 0.8f, 1);
						// The gift button opens the developer's app list in the store.
						UtilLib.nextMyListAppOnGooglePlay(StartScene.this, Config.DEVELOPER); 
					}
				}else if(pSceneTouchEvent.isActionMove()){
					if(pTouchAreaLocalX < 1.0f || pTouchAreaLocalX > this.getWidth() - 1.0f || pTouchAreaLocalY < 1.0f || pTouchAreaLocalY > this.getHeight() - 1.0f){
						if(isUp)
							animation(this, 0.8f, 1);
						isUp=false;
					}
				}else		
					pSceneTouchEvent.isActionOutside();
				return true;
			}
		};
		mainScene.registerTouchArea(btnGift_SP);
		mRectangle.attachChild(btnGift_SP);
		pWidth=ConfigScreen.SCREENWIDTH*photo.getWidth()/720;
		pHeight=pWidth*photo.getHeight()/photo.getWidth();
		pX=ConfigScreen.SCREENWIDTH/2-pWidth/2;
		pY=5;
		Sprite photo_SP=new Sprite(pX, pY, pWidth, pHeight, photo, getVertexBufferObjectManager());
		mRectangle.attachChild(photo_SP);
		// Converts 50dp to pixels; at density 3 this gives 150 pixels.
		PH_ADMOB=TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		pWidth=ConfigScreen.SCREENWIDTH*bgApp.getWidth()/720;
		pHeight=pWidth*bgApp.getHeight()/bgApp.getWidth();
		pX=ConfigScreen.SCREENWIDTH/2-pWidth/2;
		// The app panel sits directly on top of the banner strip.
		pY=ConfigScreen.SCREENHEIGHT-PH_ADMOB-pHeight;
		bgApp_SP=new Sprite(pX, pY, pWidth, pHeight, bgApp, getVertexBufferObjectManager());
		mRectangle.attachChild(bgApp_SP);
		// DISTANCE is the free vertical gap between the photo's bottom and the panel's top. On a
		// 1080x1920 screen at density 3: the photo is 352.5 high at y=5, so its bottom is 357.5.
		// The panel is 660 high at y=1110. The gap is 1920-150-660-357.5 = 752.5.
		float DISTANCE = ConfigScreen.SCREENHEIGHT-PH_ADMOB-bgApp_SP.getHeight()-(photo_SP.getY()+photo_SP.getHeight());
		float pY_Start = photo_SP.getY()+photo_SP.getHeight();
		pWidth=ConfigScreen.SCREENWIDTH*btnStart.getWidth()/720;
		pHeight=pWidth*btnStart.getHeight()/btnStart.getWidth();
		pX=ConfigScreen.SCREENWIDTH/2-pWidth/2;
		// Start is centred horizontally and placed directly under the photo.
		pY=pY_Start;
		Sprite btnStart_SP=new Sprite(pX, pY, pWidth, pHeight, btnStart, getVertexBufferObjectManager()){
			boolean isUp=true;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// While the lock is set, the event returns false and is not consumed.
				if(!isClickButton){
					if(pSceneTouchEvent.isActionDown()){
						animation(this, 1, 0.8f);
						isUp=true;
					}else if(pSceneTouchEvent.isActionUp()){
						if(isUp){
							// The lock is set before navigating, so repeated releases cannot start
							// MainGame twice; onResume clears it.
							isClickButton=true;
							animation(this, 0.8f, 1);
							nextMainGame();
						}
					}else if(pSceneTouchEvent.isActionMove()){
						if(pTouchAreaLocalX < 1.0f || pTouchAreaLocalX > this.getWidth() - 1.0f || pTouchAreaLocalY < 1.0f || pTouchAreaLocalY > this.getHeight() - 1.0f){
							if(isUp)
								animation(this, 0.8f, 1);
							isUp=false;
						}
					}else		
						pSceneTouchEvent.isActionOutside();
					return true;
				}
				return false;
			}
		};
		mainScene.registerTouchArea(btnStart_SP);
		mRectangle.attachChild(btnStart_SP);
		// Album is inset half a button width from the left and centred in the first half of the
		// gap. With a button of 277.5x264 and the example above, x = 138.75 and y = 357.5 +
		// (376.25 - 132) = 601.75. More reuses this y.
		pX=pWidth/2;
		pY=pY_Start+(DISTANCE/2-pHeight/2);
		Sprite btnAlbum_SP=new Sprite(pX, pY, pWidth, pHeight, btnAlbum, getVertexBufferObjectManager()){			
			boolean isUp=true;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(!isClickButton){
					if(pSceneTouchEvent.isActionDown()){
						animation(this, 1, 0.8f);
						isUp=true;
					}else if(pSceneTouchEvent.isActionUp()){
						if(isUp){
							isClickButton=true;
							animation(this, 0.8f, 1);
							nextMyPhoto();
						}
					}else if(pSceneTouchEvent.isActionMove()){
						if(pTouchAreaLocalX < 1.0f || pTouchAreaLocalX > this.getWidth() - 1.0f || pTouchAreaLocalY < 1.0f || pTouchAreaLocalY > this.getHeight() - 1.0f){
							if(isUp)
								animation(this, 0.8f, 1);
							isUp=false;
						}
					}else		
						pSceneTouchEvent.isActionOutside();
					return true;
				}
				return false;
			}};
		mainScene.registerTouchArea(btnAlbum_SP);
		mRectangle.attachChild(btnAlbum_SP);
		// Mirrors Album, leaving half a button width on the right: 1080 - 138.75 - 277.5 = 663.75.
		pX=ConfigScreen.SCREENWIDTH-pWidth/2-pWidth;
		Sprite btnMore_SP=new Sprite(pX, pY, pWidth, pHeight, btnMore, getVertexBufferObjectManager()){			
			boolean isUp=true;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(!isClickButton){
					if(pSceneTouchEvent.isActionDown()){
						animation(this, 1, 0.8f);
						isUp=true;
					}else if(pSceneTouchEvent.isActionUp()){
						// The scale is reset to 1 at once on release, before the restore animation
						// is registered.
						this.setScale(1.0f);
						if(isUp){
							animation(this, 0.8f, 1);
							UtilLib.nextMyListAppOnGooglePlay(StartScene.this, Config.DEVELOPER); 
						}
					}else if(pSceneTouchEvent.isActionMove()){
						if(pTouchAreaLocalX < 1.0f || pTouchAreaLocalX > this.getWidth() - 1.0f || pTouchAreaLocalY < 1.0f || pTouchAreaLocalY > this.getHeight() - 1.0f){
							if(isUp)
								animation(this, 0.8f, 1);
							isUp=false;
						}
					}else		
						pSceneTouchEvent.isActionOutside();
					return true;
				}
				return false;
			}
		};
		mainScene.registerTouchArea(btnMore_SP);
		mRectangle.attachChild(btnMore_SP);
		pX=btnStart_SP.getX();
		// Rate shares Start's x, and its bottom edge touches the panel's top (1110 - 264 = 846 in
		// the example).
		pY=bgApp_SP.getY()-pHeight;
		Sprite btnRate_SP=new Sprite(pX, pY, pWidth, pHeight, btnRate, getVertexBufferObjectManager()){			
			boolean isUp=true;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(!isClickButton){
					if(pSceneTouchEvent.isActionDown()){
						animation(this, 1, 0.8f);
						isUp=true;
					}else if(pSceneTouchEvent.isActionUp()){
						this.setScale(1.0f);
						if(isUp){
							animation(this, 0.8f, 1);
							// Opens the store page for this app's own package.
							UtilLib.showDetailApp(StartScene.this, getPackageName()); 
						}
					}else if(pSceneTouchEvent.isActionMove()){
						if(pTouchAreaLocalX < 1.0f || pTouchAreaLocalX > this.getWidth() - 1.0f || pTouchAreaLocalY < 1.0f || pTouchAreaLocalY > this.getHeight() - 1.0f){
							if(isUp)
								animation(this, 0.8f, 1);
							isUp=false;
						}
					}else		
						pSceneTouchEvent.isActionOutside();
					return true;
				}
				return false;
			}
		};
		mainScene.registerTouchArea(btnRate_SP);
		mRectangle.attachChild(btnRate_SP);
		addButtonTop();
	}
	
	/**
	 * Each call adds a 0.05-second scale tween; down and up events each register their own.
	 */
	public void animation(Sprite mSprite, float start, float end){
		final float pDuration=0.05f;
		final ScaleModifier mScaleModifier = new ScaleModifier(pDuration, start, end);
		mSprite.registerEntityModifier(mScaleModifier);
	}
	
	/**
	 * The rotation pivot is moved to the sprite's bottom edge. The sprite then swings from
	 * pFromRotation to pToRotation and back over 4 seconds each way, repeating without end.
	 */
	public void rotateButton(Sprite mSprite, float pFromRotation, float pToRotation){
		mSprite.setRotationCenterY(mSprite.getHeight());
		final float pDuration=4;
		final RotationModifier mRotationModifier = new RotationModifier(pDuration, pFromRotation, pToRotation);
		final RotationModifier mRotationModifier2 = new RotationModifier(pDuration, pToRotation, pFromRotation);
		final SequenceEntityModifier mSequenceEntityModifier=new SequenceEntityModifier(mRotationModifier, mRotationModifier2);
		final LoopEntityModifier mLoopEntityModifier=new LoopEntityModifier(mSequenceEntityModifier);
		mSprite.registerEntityModifier(mLoopEntityModifier);
	}
	ITextureRegion[] mArrApp;
	Sprite bgApp_SP;
	/**
	 * Must equal the package list length in addButtonTop and the number of a1..aN textures loaded
	 * in createResources.
	 */
	int TOTAL_APPS=15;
	/**
	 * Lays out the promoted-app icons as three rows of five inside the panel sprite, so their
	 * coordinates are relative to the panel. It needs mArrApp from createResources and bgApp_SP
	 * from attach().
	 */
	public void addButtonTop()
	{
		String[] mArrApp_Str={
				"com.PrilaTra.waterfallframe.waterfallcollage.photoframe",
				"com.PrilaTra.forestframe.forestcollage.photoframe",
				"com.PrilaTra.love.photo.frame",
				"com.PrilaTra.oceanframe.oceancollage.photoframe",
				"com.PrilaTra.lovely.photo.frame",
				"com.PrilaTra.loveframe.lovecollage",
				"com.PrilaTra.calendar2016.photo.frames",
				"com.PrilaTra.wedding.photo.frame",
				"com.PrilaTra.frame",
				"com.PrilaTra.couple.photo.frame",
				"com.PrilaTra.green.hill.frame.collage",
				"com.PrilaTra.grid.picture.collage",
				"com.PrilaTra.love.frame.collage.photocollage",
				"com.PrilaTra.picture.grid.frame",
				"com.PrilaTra.picture.grid.collage"
		};
		Sprite[] mArrApp_SP=new Sprite[TOTAL_APPS];
		// All icons are sized from the first texture; every one is loaded at 120x120. On a
		// 1080-wide screen each icon is 180 pixels with a gap of 36.
		float pWidth=ConfigScreen.SCREENWIDTH*mArrApp[0].getWidth()/720;
		float pHeight=pWidth*mArrApp[0].getHeight()/mArrApp[0].getWidth();
		float DISTANCE_APP=pWidth/5;
		float pY_CenterApp=(bgApp_SP.getHeight()/2-pHeight/2);
		// Centres five icons and four gaps in the panel: (1080 - 900 - 144)/2 = 18.
		float pX_Start=((bgApp_SP.getWidth()-5*pWidth-4*DISTANCE_APP)/2);
		// The middle row is centred vertically (330 - 90 = 240). The top row sits one icon plus
		// half a gap above it (240 - 180 - 18 = 42), and the bottom row sits the same distance
		// below (438).
		float pY_Start=pY_CenterApp-pHeight-DISTANCE_APP/2;
		float pX=pX_Start;
		float pY=pY_Start;
		for(int i=0;i<TOTAL_APPS;i++)
		{
			// Copied to a final local so each anonymous sprite opens the package matching its own
			// icon.
			final int index=i;
			mArrApp_SP[i]=new Sprite(pX, pY, pWidth, pHeight, mArrApp[i], getVertexBufferObjectManager()){				
				boolean isUp=true;
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown()){
						animation(this, 1, 0.8f);
						isUp=true;
					}else if(pSceneTouchEvent.isActionUp()){
						if(isUp){
							animation(this, 0.8f, 1);
							// The package at index i must correspond to texture a(i+1).png.
							UtilLib.showDetailApp(StartScene.this, mArrApp_Str[index]); 
						}
					}else if(pSceneTouchEvent.isActionMove()){
						if(pTouchAreaLocalX < 1.0f || pTouchAreaLocalX > this.getWidth() - 1.0f || pTouchAreaLocalY < 1.0f || pTouchAreaLocalY > this.getHeight() - 1.0f){
							if(isUp)
								animation(this, 0.8f, 1);
							isUp=false;
						}
					}else		
						pSceneTouchEvent.isActionOutside();
					return true;
				}
			};
			// Advances x after each icon; after the fifth and tenth icons x wraps to the start and
			// y moves to the next row.
			pX=mArrApp_SP[i].getX()+pWidth+DISTANCE_APP;
			if(i==4){
				pX=pX_Start;
				pY=pY_CenterApp;
			}
			if(i==9){
				pX=pX_Start;
				pY=pY_CenterApp+pHeight+DISTANCE_APP/2;
			}
			// Icons are children of the panel for drawing but are registered with the main scene
			// for touches.
			bgApp_SP.attachChild(mArrApp_SP[i]);
			mainScene.registerTouchArea(mArrApp_SP[i]);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clearing the lock here re-enables the guarded buttons when the user returns from another
		// screen.
		isClickButton=false;
	}

	/**
	 * Region
	 */
	ITextureRegion bg;
	ITextureRegion btnStart;
	ITextureRegion btnAlbum;
	ITextureRegion btnMore;
	ITextureRegion btnRate;
	ITextureRegion btnSetting;
	ITextureRegion btnGift;
	ITextureRegion photo;
	ITextureRegion bgApp;
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas; 
	
	@Override
	public void createResources() {
		// Every atlas created for these regions is collected in this list.
		mListBitmapTextureAtlas=new ArrayList<BitmapTextureAtlas>();
		bg=loadTextureRegion("menu/", "bg.png",720, 1280, mListBitmapTextureAtlas);
		btnStart=loadTextureRegion("menu/", "btnStart.png", 185, 176, mListBitmapTextureAtlas);
		btnAlbum=loadTextureRegion("menu/", "btnAlbum.png", 185, 176, mListBitmapTextureAtlas);
		btnMore=loadTextureRegion("menu/", "btnMore.png", 185, 176, mListBitmapTextureAtlas);
		btnRate=loadTextureRegion("menu/", "btnRate.png", 185, 176, mListBitmapTextureAtlas);
		btnSetting=loadTextureRegion("menu/", "btnMenu.png", 84, 84, mListBitmapTextureAtlas);
		btnGift=loadTextureRegion("menu/", "btnGift.png", 84, 84, mListBitmapTextureAtlas);
		photo=loadTextureRegion("menu/", "photo.png", 527, 235, mListBitmapTextureAtlas);
		bgApp=loadTextureRegion("menu/", "bgApp.png", 720, 440, mListBitmapTextureAtlas);
		mArrApp=new ITextureRegion[TOTAL_APPS];
		for(int i=0;i<TOTAL_APPS;i++)
		{
			// Loads a1.png through a15.png into slots 0 to 14.
			mArrApp[i]=loadTextureRegion("menu/", "a"+(i+1)+".png", 120, 120, mListBitmapTextureAtlas);
		}
	}
	
	public void nextMainGame()
	{
		Intent mIntent=new Intent(StartScene.this, MainGame.class);
		startActivity(mIntent);
	}
	
	public void nextMyPhoto()
	{
		// The library's interstitial call comes before the album screen is opened.
		MyLibUtil.showAdmobFullBannerRandom(3);
		Intent mIntent=new Intent(StartScene.this, MyPhoto.class);
		startActivity(mIntent);
	}
	
	@Override
	public void onBackPressed() {
		// The default back behaviour is replaced: super is not called, so back shows the more-apps
		// dialog instead of closing the activity.
		mDialogMoreAppViewPage.show();
	}
}
