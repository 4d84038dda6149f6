/*
 * Groups three collaborators, an incident search source, a domain mapper and a sync controller,
 * into one holder whose final fields are set once by the constructor and never changed.
 */
package incident.search;

import app.incident.dao2.IncidentSearchSourceContract;

import app.incident.feed.IncidentDomainMapper;

import app.sync2.SyncOperationController;

public final class SessionDependencies {
    public final IncidentSearchSourceContract searchSource;
    public final IncidentDomainMapper domainMapper;
    public final SyncOperationController syncController;

    public SessionDependencies(IncidentSearchSourceContract incidentSearchSourceContract, IncidentDomainMapper incidentDomainMapper, SyncOperationController syncOperationController) {
		this.searchSource = incidentSearchSourceContract;
		this.domainMapper = incidentDomainMapper;
		this.syncController = syncOperationController;
	}
}
