// Stand-in for AndEngine GLES2 (no rendering): a rotation tween, recorded only.
package org.andengine.entity.modifier;

public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, pFromRotation, pToRotation);
	}
}
