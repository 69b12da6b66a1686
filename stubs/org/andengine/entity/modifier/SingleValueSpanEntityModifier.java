// Stand-in for AndEngine GLES2 (no rendering): a modifier from one value to another over a duration.
package org.andengine.entity.modifier;

/**
 * Concrete here; abstract in AndEngine.
 */
public class SingleValueSpanEntityModifier implements IEntityModifier {
	public final float mDuration, mFromValue, mToValue;

	public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}
}
