/*
 * Member-less extension of KotlinTypeMarker, the input TypeSystemContext.getIntersectedType
 * accepts.
 */
package app.types.model;

public interface IntersectionTypeMarker extends KotlinTypeMarker {
}
