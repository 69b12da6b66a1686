// Stand-in for AndEngine GLES2 (no rendering): screen orientations.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
