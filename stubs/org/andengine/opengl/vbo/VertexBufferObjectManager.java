// Stand-in for AndEngine GLES2 (no rendering): there are no GL buffers to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
