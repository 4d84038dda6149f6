/*
 * Holds an incident-search filter on one user id. Equality compares only the id, hashCode follows
 * Long.hashCode of it, and toString prints it inside the IncidentSearchCreatedByFilter label.
 */
package app.incidents.screens;

public final class CreatedByFilter {
    public final long userId;

    public CreatedByFilter(long userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreatedByFilter)) {
            return false;
        }
        CreatedByFilter filter = (CreatedByFilter) other;
        return userId == filter.userId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(userId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("IncidentSearchCreatedByFilter(userId=");
        return builder.append(userId).append(")").toString();
    }
}
