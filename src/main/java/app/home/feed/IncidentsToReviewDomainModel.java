/*
 * Immutable value holding three incident counts (open, closed and updated), with equality, hashing
 * and text form all defined over the three counts. The no-argument constructor yields the all-zero
 * instance.
 */
package app.home.feed;


public final class IncidentsToReviewDomainModel {
    public final int openIncidents;
    public final int closedIncidents;
    public final int updatedIncidents;

    public IncidentsToReviewDomainModel() {
        this( 0, 0,0);
    }

    public IncidentsToReviewDomainModel(int openIncidents, int closedIncidents, int updatedIncidents) {
        this.openIncidents = openIncidents;
        this.closedIncidents = closedIncidents;
        this.updatedIncidents = updatedIncidents;
    }

    /**
     * Equal only to another instance whose three counts all match; because the class is final, the
     * instanceof check keeps the comparison symmetric.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncidentsToReviewDomainModel)) {
            return false;
        }
        IncidentsToReviewDomainModel incidentsToReviewDomainModel = (IncidentsToReviewDomainModel) obj;
        if (this.openIncidents != incidentsToReviewDomainModel.openIncidents) {
            return false;
        }
        if (this.closedIncidents != incidentsToReviewDomainModel.closedIncidents) {
            return false;
        }
        return this.updatedIncidents == incidentsToReviewDomainModel.updatedIncidents;
    }

    /**
     * Folds the counts as (open * 31 + closed) * 31 + updated, wrapping on int overflow; for
     * counts 1, 2 and 3 that is (31 + 2) * 31 + 3 = 1026.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.updatedIncidents) + (Integer.hashCode(this.openIncidents) * 31 + Integer.hashCode(this.closedIncidents)) * 31;
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IncidentsToReviewDomainModel(openIncidents=");
        sb.append(this.openIncidents);
        sb.append(", closedIncidents=");
        sb.append(this.closedIncidents);
        sb.append(", updatedIncidents=");
        return sb.append(this.updatedIncidents).append(")").toString();
    }
}
