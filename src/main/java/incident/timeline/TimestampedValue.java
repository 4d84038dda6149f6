/*
 * An abstract base that gives a subclass a long timestamp fixed at construction.
 */
package incident.timeline;

public abstract class TimestampedValue {
    /**
     * Final, so it cannot change after the constructor sets it.
     */
    public final long timestamp;

    public TimestampedValue(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
