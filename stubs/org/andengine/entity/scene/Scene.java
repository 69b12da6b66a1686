// Stand-in for AndEngine GLES2 (no rendering): the scene hands each touch to its registered touch areas, front to back
// when set, and to the area that took ACTION_DOWN while binding is on; an area that returns false passes it on.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private boolean mFrontToBack, mBindingOnActionDown;
	private Entity mBoundArea;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mBindingOnActionDown = pEnabled;
	}

	/**
	 * Unlike AndEngine's Scene, a child scene and a scene touch listener are never consulted here.
	 */
	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		if (!pEvent.isActionDown() && mBoundArea != null) {
			Entity bound = mBoundArea;
			if (pEvent.isActionUp() || pEvent.isActionCancel()) {
				mBoundArea = null;
			}
			if (touch(bound, pEvent, false)) {
				return true;
			}
		}
		int count = mTouchAreas.size();
		for (int i = 0; i < count; i++) {
			Entity area = mTouchAreas.get(mFrontToBack ? count - 1 - i : i);
			if (touch(area, pEvent, true)) {
				if (pEvent.isActionDown() && mBindingOnActionDown) {
					mBoundArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean touch(Entity pArea, TouchEvent pEvent, boolean pMustContain) {
		float[] local = pArea.convertSceneToLocalCoordinates(pEvent.getX(), pEvent.getY());
		boolean inside = local[0] >= 0 && local[1] >= 0 && local[0] <= pArea.getWidth() && local[1] <= pArea.getHeight();
		return (inside || !pMustContain) && pArea.onAreaTouched(pEvent, local[0], local[1]);
	}
}
