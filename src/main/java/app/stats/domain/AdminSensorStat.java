/*
 * Immutable value holding four sensor counts, total, on site, NFC and beacon, with field-by-field
 * equality, a matching hash and a labelled text form.
 */
package app.stats.domain;


public final class AdminSensorStat {
    public final int totalCount;
    public final int onSiteCount;
    public final int nfcCount;
    public final int beaconCount;

    public AdminSensorStat(int totalCount, int onSiteCount, int nfcCount, int beaconCount) {
		this.totalCount = totalCount;
		this.onSiteCount = onSiteCount;
		this.nfcCount = nfcCount;
		this.beaconCount = beaconCount;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdminSensorStat)) {
            return false;
        }
        AdminSensorStat statsUser = (AdminSensorStat) other;
        // Fields are compared in declaration order; the first mismatch returns false without
        // checking the rest.
        if (this.totalCount != statsUser.totalCount) {
            return false;
        }
        if (this.onSiteCount != statsUser.onSiteCount) {
            return false;
        }
        if (this.nfcCount != statsUser.nfcCount) {
            return false;
        }
        return this.beaconCount == statsUser.beaconCount;
    }

    @Override
    public final int hashCode() {
        // Each earlier field is multiplied by a further 31: counts (1, 2, 3, 4) hash to
        // ((1·31+2)·31+3)·31+4 = 31810. Large counts overflow and wrap silently, and equal values
        // still hash equally.
        int hash = Integer.hashCode(this.totalCount) * 31;
        hash = (hash + Integer.hashCode(this.onSiteCount)) * 31;
        hash = (hash + Integer.hashCode(this.nfcCount)) * 31;
        return Integer.hashCode(this.beaconCount) + hash;
    }

    @Override
    public final String toString() {
        // Output reads like AdminSensorStatDomainModel(totalCount=1, onSiteCount=2, nfcCount=3,
        // beaconCount=4).
        return new StringBuilder("AdminSensorStatDomainModel(totalCount=").append(this.totalCount).append(", onSiteCount=")
                .append(this.onSiteCount).append(", nfcCount=").append(this.nfcCount).append(", beaconCount=").append(this.beaconCount).append(")").toString();
    }
}
