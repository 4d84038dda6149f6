package model

/** An incident of the recommended incidents' lists (app.evdato.ui): a stored incident's feed row. */
typealias Incident = app.incident.dao2.IncidentFeedRow
