/*
 * Base for AndEngine game activities. It turns the engine's resource and scene callbacks into two
 * abstract hooks, createResources and createScene, each followed by the engine's finished
 * callback. mainScene is set to a new Scene before createScene, so subclasses build into it there.
 * Banner ads and texture loading are helpers that subclasses call themselves.
 */
package com.baselib.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import gioi.developer.mylib.MyLibUtil;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/* ==== A game activity: the subclass loads its textures in createResources() and builds mainScene in
 * createScene(); addAdmob puts a banner over the game view ==== */
public abstract class BaseGame extends BaseGameActivity {
	public Camera mCamera;
	public EngineOptions mEngineOptions;
	public HUD mHud;
	public Scene mainScene;
	/**
	 * Only stored here, through setMultiTouch.
	 */
	public boolean isMultiTouch = false;
	public LinearLayout mLayoutAdmob;

	public abstract void createResources();

	public abstract void createScene();

	public void setMultiTouch(boolean isMultiTouch) {
		this.isMultiTouch = isMultiTouch;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Resources must be loaded synchronously here, because the engine continues as soon as the
		// finished callback runs.
		createResources();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// Created before the hook so the subclass can add to it; it is then handed to the engine
		// as the scene to show.
		mainScene = new Scene();
		createScene();
		pOnCreateSceneCallback.onCreateSceneFinished(mainScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Nothing is added here; the scene is built in createScene.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/* ==== Banner container over the game view at that gravity, hidden until setVisiableAdmob(true) ==== */
	public void addAdmob(String key, int gravity) {
		mLayoutAdmob = new LinearLayout(this);
		// A generated id lets MyLibUtil.addAdmobBanner find the container by id.
		mLayoutAdmob.setId(View.generateViewId());
		mLayoutAdmob.setGravity(Gravity.CENTER_HORIZONTAL);
		// Hidden at first; in the tests it stays GONE until the menu's loading ends.
		mLayoutAdmob.setVisibility(View.GONE);
		// The FrameLayout params carry the gravity. For example, Gravity.BOTTOM lays the
		// full-width banner strip along the bottom edge over the game.
		addContentView(mLayoutAdmob, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
		MyLibUtil.addAdmobBanner(this, mLayoutAdmob.getId(), key);
	}

	public void setVisiableAdmob(boolean isVisiable) {
		// Requires addAdmob first, because mLayoutAdmob is null until that runs.
		mLayoutAdmob.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
	}

	/* ==== One texture of width x height from assets/folder/file, added to list ==== */
	public ITextureRegion loadTextureRegion(String folder, String file, int width, int height,
			ArrayList<BitmapTextureAtlas> list) {
		// The base path is set on the factory as a whole, so later createFromAsset calls use this
		// folder until it is set again.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(folder);
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), width, height);
		// The region sits at 0,0 in its own atlas, so width and height must be at least the
		// image's size.
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, file, 0, 0);
		mBitmapTextureAtlas.load();
		// The atlas goes into the caller's list, which thus holds every atlas loaded this way.
		list.add(mBitmapTextureAtlas);
		return region;
	}
}
