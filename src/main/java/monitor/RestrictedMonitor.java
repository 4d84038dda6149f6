/*
 * Value item that carries only a monitor id. Two instances are equal exactly when their ids match,
 * the hash is Long.hashCode of the id, and toString prints, for example,
 * RestrictedMonitor(monitorId=42).
 */
package monitor;

/**
 * Restricted monitor
 */
public final class RestrictedMonitor extends ActivePeriodItem {
    public final long monitorId;

    public RestrictedMonitor(long monitorId) {
        this.monitorId = monitorId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestrictedMonitor)) {
            return false;
        }
        return monitorId == ((RestrictedMonitor) obj).monitorId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.monitorId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RestrictedMonitor(monitorId=");
        return sb.append(this.monitorId).append(")").toString();
    }
}
