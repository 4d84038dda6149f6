/*
 * Holds an incident-search filter on one category id. Two filters are equal exactly when their ids
 * match, hashCode is derived from the long id, and toString prints the id inside the
 * IncidentSearchCategoryFilter label.
 */
package app.incidents.screens;

public final class CategoryFilter {
    public final long categoryId;

    public CategoryFilter(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryFilter)) {
            return false;
        }
        CategoryFilter filter = (CategoryFilter) other;
        return categoryId == filter.categoryId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(categoryId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("IncidentSearchCategoryFilter(categoryId=");
        return builder.append(categoryId).append(")").toString();
    }
}
