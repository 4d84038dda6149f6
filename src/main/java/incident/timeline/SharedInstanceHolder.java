/*
 * Provides one eagerly created GroupScreenUpdater subclass instance, shared through a static
 * field.
 */
package incident.timeline;

public final class SharedInstanceHolder extends GroupScreenUpdater {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
