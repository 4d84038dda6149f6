/*
 * Single check of whether one KotlinTypeMarker is a subtype of another.
 */
package app.types.model;

public interface SubtypeChecker {
    boolean isSubtypeOf(KotlinTypeMarker subType, KotlinTypeMarker superType);
}
