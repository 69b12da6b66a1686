// Stand-in for AndEngine GLES2 (no rendering): an entity keeps its place, size, scale, colour, children and
// registered modifiers (recorded, not animated). As a touch area it gets touches in local coordinates.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Entity {
	protected float mX, mY, mWidth, mHeight;
	protected float mScale = 1, mRotationCenterY;
	protected Color mColor = Color.WHITE;
	protected Entity mParent;
	public final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	public final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setWidth(float pWidth) { mWidth = pWidth; }
	public void setHeight(float pHeight) { mHeight = pHeight; }
	public void setScale(float pScale) { mScale = pScale; }
	public void setColor(Color pColor) { mColor = pColor; }
	public void setRotationCenterY(float pRotationCenterY) { mRotationCenterY = pRotationCenterY; }

	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/** Scene coordinates to this entity's own (parents' offsets taken off). */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		// Only offsets: scale and rotation are ignored, unlike AndEngine's full inverse transform.
		for (Entity e = this; e != null; e = e.mParent) {
			pX -= e.mX;
			pY -= e.mY;
		}
		return new float[] { pX, pY };
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
