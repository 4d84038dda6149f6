/*
 * Member-less extension of TypeMarker, the input TypeSystemContext.getTypeMapping takes.
 */
package app.types.model;

public interface CapturedTypeMarker extends TypeMarker {
}
