// Stand-in for AndEngine GLES2 (no rendering): a scale tween, recorded only.
package org.andengine.entity.modifier;

public class ScaleModifier extends SingleValueSpanEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, pFromScale, pToScale);
	}
}
