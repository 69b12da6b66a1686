// Stand-in for AndEngine GLES2 (no rendering): a texture of the given size that regions are placed on.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas {
	private final TextureManager mTextureManager;

	/**
	 * Size is ignored; AndEngine rejects regions placed outside the atlas.
	 */
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
		mTextureManager = pTextureManager;
	}

	public void load() {
		mTextureManager.mTexturesLoaded.add(this);
	}
}
