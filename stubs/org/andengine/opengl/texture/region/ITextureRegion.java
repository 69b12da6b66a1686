// Stand-in for AndEngine GLES2 (no rendering): a part of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
