/*
 * The TaskDetailsTab variant that BuildTaskDetailsSuspendLambda returns when the monitor detail is
 * not a MonitorSummary. It carries only the monitor and period ids, and equality, hashing and
 * toString depend on those two values alone.
 */
package app.sensor.formprogress;

import android.support.v4.media.session.g_2;

public final class RestrictedFormByNorriVel extends TaskDetailsTab {
    public final long monitorId;
    public final long periodId;

    public RestrictedFormByNorriVel(long j, long j2) {
        this.monitorId = j;
        this.periodId = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestrictedFormByNorriVel)) {
            return false;
        }
        RestrictedFormByNorriVel restrictedFormByNorriVel = (RestrictedFormByNorriVel) obj;
        // Equality needs both ids to match and the other object to be this class, so a
        // LoadingFormByNorriVel with the same ids is never equal.
        return this.monitorId == restrictedFormByNorriVel.monitorId && this.periodId == restrictedFormByNorriVel.periodId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.periodId) + (Long.hashCode(this.monitorId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("RestrictedFormByNorriVel(monitorId=");
        sb2.append(this.monitorId);
        sb2.append(", periodId=");
        return g_2.a(this.periodId, ")", sb2);
    }
}
