// Stand-in for AndEngine GLES2 (no rendering): the game view is a plain View; nothing is drawn on it.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}
}
