/*
 * Bundles the incident paging factory, domain mapper and app preferences so feed-loading code such
 * as FeedLoadAction can reach all three through one object.
 */
package app.valnetia;

import app.incident.feed.IncidentDomainMapper;
import app.incidents.paging.IncidentPagingFactory;
import app.prefs.AppPreferences;

public final class FeedLoadContext {
    public final IncidentPagingFactory store;
    public final IncidentDomainMapper mapper;
    public final AppPreferences config;

    public FeedLoadContext(IncidentPagingFactory store, IncidentDomainMapper mapper, AppPreferences config) {
        this.store = store;
        this.mapper = mapper;
        this.config = config;
    }
}
