package app.incidents.screens

import app.incident.feed.IncidentFeedDomainModel

/** A feed incident's key in a list: its uuid, the one identifier every feed incident has. */
val IncidentFeedDomainModel.id: String get() = incidentUuid
