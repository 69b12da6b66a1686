// Stand-in for AndEngine GLES2 (no rendering): keeps the loaded textures.
package org.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	public final ArrayList<Object> mTexturesLoaded = new ArrayList<Object>();
}
