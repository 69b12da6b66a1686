// Stand-in for AndEngine GLES2 (no rendering): the visible part of the scene.
package org.andengine.engine.camera;

public class Camera {
	private final float mWidth, mHeight;

	/**
	 * pX and pY are dropped; the real camera keeps them.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
