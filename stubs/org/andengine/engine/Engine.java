// Stand-in for AndEngine GLES2 (no rendering): the engine turns touches on the game view into scene touch events.
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine implements View.OnTouchListener {
	private final EngineOptions mEngineOptions;
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (mScene == null || pView.getWidth() == 0 || pView.getHeight() == 0) {
			return false;
		}
		// Surface pixels to camera coordinates.
		float x = pEvent.getX() * mEngineOptions.getCamera().getWidth() / pView.getWidth();
		float y = pEvent.getY() * mEngineOptions.getCamera().getHeight() / pView.getHeight();
		return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
	}
}
