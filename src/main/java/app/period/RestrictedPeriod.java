/*
 * A PeriodState value that carries one period id. equals, hashCode and toString each depend only
 * on that id, so instances with the same id are interchangeable as keys.
 */
package app.period;

public final class RestrictedPeriod extends PeriodState {
    public final long periodId;

    public RestrictedPeriod(long periodId) {
        this.periodId = periodId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RestrictedPeriod)) return false;

        final RestrictedPeriod other = (RestrictedPeriod) o;

        if (periodId != other.periodId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(periodId);
    }

    @Override
    public String toString() {
        return "RestrictedPeriod(periodId=" + periodId + ")";
    }
}
