/*
 * Mutable holder for one long timestamp, which is 0 until assigned.
 */
package app.incident.sync;

public final class SyncTimestamp {
    public long timestamp;
}
