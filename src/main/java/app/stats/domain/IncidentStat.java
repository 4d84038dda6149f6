/*
 * Immutable incident counts split by user and group for opened, updated and closed incidents, with
 * equality over all six fields, a 31-based hash and a labelled text form. The no-argument
 * constructor gives an all-zero instance.
 */
package app.stats.domain;


public final class IncidentStat {
    public final int userOpenedIncidents;
    public final int groupOpenedIncidents;
    public final int userUpdatedIncidents;
    public final int groupUpdatedIncidents;
    public final int userClosedIncidents;
    public final int groupClosedIncidents;

    /**
     * Every count is 0; any two such instances are equal and both hash to 0.
     */
    public IncidentStat() {
		this(0, 0, 0, 0, 0, 0);
	}

    /**
     * Argument order matters: IncidentStatsCombineContinuation fills opened, then updated, then
     * closed, with user before group in each pair.
     */
    public IncidentStat(int userOpenedIncidents, int groupOpenedIncidents, int userUpdatedIncidents, int groupUpdatedIncidents, int userClosedIncidents, int groupClosedIncidents) {
		this.userOpenedIncidents = userOpenedIncidents;
		this.groupOpenedIncidents = groupOpenedIncidents;
		this.userUpdatedIncidents = userUpdatedIncidents;
		this.groupUpdatedIncidents = groupUpdatedIncidents;
		this.userClosedIncidents = userClosedIncidents;
		this.groupClosedIncidents = groupClosedIncidents;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IncidentStat)) {
            return false;
        }
        IncidentStat incidentStat = (IncidentStat) other;
        // Fields are compared in declaration order and the first difference ends the check.
        if (this.userOpenedIncidents != incidentStat.userOpenedIncidents) {
            return false;
        }
        if (this.groupOpenedIncidents != incidentStat.groupOpenedIncidents) {
            return false;
        }
        if (this.userUpdatedIncidents != incidentStat.userUpdatedIncidents) {
            return false;
        }
        if (this.groupUpdatedIncidents != incidentStat.groupUpdatedIncidents) {
            return false;
        }
        if (this.userClosedIncidents != incidentStat.userClosedIncidents) {
            return false;
        }
        return this.groupClosedIncidents == incidentStat.groupClosedIncidents;
    }

    @Override
    public final int hashCode() {
        // The first field ends up weighted by 31 to the fifth power: counts (1, 0, 0, 0, 0, 0)
        // hash to 28629151, while (0, 0, 0, 0, 0, 1) hash to 1. Large counts overflow and wrap
        // without error.
        int hash = Integer.hashCode(this.userOpenedIncidents) * 31;
        hash = (hash + Integer.hashCode(this.groupOpenedIncidents)) * 31;
        hash = (hash + Integer.hashCode(this.userUpdatedIncidents)) * 31;
        hash = (hash + Integer.hashCode(this.groupUpdatedIncidents)) * 31;
        hash = (hash + Integer.hashCode(this.userClosedIncidents)) * 31;
        return Integer.hashCode(this.groupClosedIncidents) + hash;
    }

    @Override
    public final String toString() {
        // Output looks like IncidentStatDomainModel(userOpenedIncidents=1, groupOpenedIncidents=0,
        // ...), with fields in constructor order.
        return new StringBuilder("IncidentStatDomainModel(userOpenedIncidents=").append(this.userOpenedIncidents)
                .append(", groupOpenedIncidents=").append(this.groupOpenedIncidents).append(", userUpdatedIncidents=").append(this.userUpdatedIncidents)
                .append(", groupUpdatedIncidents=").append(this.groupUpdatedIncidents).append(", userClosedIncidents=").append(this.userClosedIncidents)
                .append(", groupClosedIncidents=").append(this.groupClosedIncidents).append(")").toString();
    }
}
