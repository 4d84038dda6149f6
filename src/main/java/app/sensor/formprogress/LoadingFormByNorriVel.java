/*
 * A TaskDetailsTab variant identified by a monitor id and a period id; equality, hashing and
 * toString all use exactly those two fields.
 */
package app.sensor.formprogress;

import android.support.v4.media.session.g_2;

public final class LoadingFormByNorriVel extends TaskDetailsTab {
    public final long monitorId;
    public final long periodId;

    public LoadingFormByNorriVel(long j, long j2) {
        this.monitorId = j;
        this.periodId = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingFormByNorriVel)) {
            return false;
        }
        LoadingFormByNorriVel loadingFormByNorriVel = (LoadingFormByNorriVel) obj;
        return this.monitorId == loadingFormByNorriVel.monitorId && this.periodId == loadingFormByNorriVel.periodId;
    }

    @Override
    public final int hashCode() {
        // Example: monitorId 2 and periodId 3 hash to 2 * 31 + 3 = 65, while swapping the ids
        // gives 3 * 31 + 2 = 95.
        return Long.hashCode(this.periodId) + (Long.hashCode(this.monitorId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("LoadingFormByNorriVel(monitorId=");
        sb2.append(this.monitorId);
        sb2.append(", periodId=");
        return g_2.a(this.periodId, ")", sb2);
    }
}
