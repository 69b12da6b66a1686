// Stand-in for AndEngine GLES2 (no rendering): a modifier repeated without end, recorded only.
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
	public final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}
}
