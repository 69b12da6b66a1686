// Stand-in for AndEngine GLES2 (no rendering): modifiers run one after another, recorded only.
package org.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {
	public final IEntityModifier[] mEntityModifiers;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}
}
