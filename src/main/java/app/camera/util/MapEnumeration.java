/*
 * Walks a group's maps in the collection's order and hands out each one as a new HashMap with the
 * same entries. Changes to a returned map therefore leave the group's map as it was.
 */
package app.camera.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class MapEnumeration implements Enumeration {
    public final Enumeration<Map<String, DeleteMonitorSensorsCallable>> mapSource;

    public MapEnumeration(CreateGroupReference.Group group) {
        mapSource = Collections.enumeration(group.maps);
    }

    @Override
    public final boolean hasMoreElements() {
        return mapSource.hasMoreElements();
    }

    @Override
    public final Object nextElement() {
        return new HashMap<>(mapSource.nextElement());
    }
}
