/*
 * A List of enum constants that is also a CollectionMarker.
 */
package app.enums;

import java.util.List;

import markers.CollectionMarker;

public interface EnumList<E extends Enum<E>> extends List<E>, CollectionMarker {}
