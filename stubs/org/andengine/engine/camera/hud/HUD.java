// Stand-in for AndEngine GLES2 (no rendering): a scene drawn over the camera.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
