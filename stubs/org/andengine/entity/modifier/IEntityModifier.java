// Stand-in for AndEngine GLES2 (no rendering): a change over time registered on an entity.
package org.andengine.entity.modifier;

public interface IEntityModifier {
}
