// Stand-in for AndEngine GLES2 (no rendering): keeps the ratio of the given size.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public final float mRatio;

	public RatioResolutionPolicy(float pCameraWidth, float pCameraHeight) {
		mRatio = pCameraWidth / pCameraHeight;
	}
}
