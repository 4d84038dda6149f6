package net.cylerel.app.core.network.model.search;

import net.cylerel.app.core.enums.search.SearchSortingField;

/**
 * One sort key of a search request (incident, period and unscheduled activity searches): the
 * field and its direction ("ASC" or "DESC"). Written by Moshi from the fields.
 */
public final class SearchParamsSortingFieldApiModel {
    public final SearchSortingField field;
    public final String direction;

    public SearchParamsSortingFieldApiModel(SearchSortingField field, String direction) {
        this.field = field;
        this.direction = direction;
    }
}
