// Stand-in for AndEngine GLES2 (no rendering): the options the engine starts with; audio, touch and render flags are only kept.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final Options mOptions = new Options();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	/**
	 * All three getters share one Options object here, unlike AndEngine, which keeps separate
	 * audio, touch and render options.
	 */
	public Options getAudioOptions() {
		return mOptions;
	}

	public Options getTouchOptions() {
		return mOptions;
	}

	public Options getRenderOptions() {
		return mOptions;
	}

	public static class Options {
		public boolean needsSound, needsMusic, needsMultiTouch, dithering, multiSampling;

		public void setNeedsSound(boolean p) { needsSound = p; }
		public void setNeedsMusic(boolean p) { needsMusic = p; }
		public void setNeedsMultiTouch(boolean p) { needsMultiTouch = p; }
		public void setDithering(boolean p) { dithering = p; }
		public void setMultiSampling(boolean p) { multiSampling = p; }
	}
}
