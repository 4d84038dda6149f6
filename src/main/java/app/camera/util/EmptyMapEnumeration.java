/*
 * Yields a new empty HashMap on each call until the public index reaches 4, so a fresh instance
 * gives four maps.
 */
package app.camera.util;

import java.util.Enumeration;
import java.util.HashMap;

public final class EmptyMapEnumeration implements Enumeration {
    public int index;

    @Override
    public final boolean hasMoreElements() {
        int index = this.index;
        FindMonitorByIdCallable[] monitors = CreateGroupReference.entries;
        return index < 4;
    }

    @Override
    public final Object nextElement() {
        index++;
        return new HashMap<>();
    }
}
