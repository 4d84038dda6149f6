package net.cylerel.app.incidents.incidentsummary

import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The incident details screen as the on-site screens open it (OnSiteDestination,
 * TelveLiaDestination: `IncidentDetailsDestination(it)` with the incident to open): the incident's
 * summary. Written, missing from the first commit.
 */
fun IncidentDetailsDestination(args: NavigationArgs.NavigateToIncidentDetail): IncidentSummaryDestination =
    IncidentSummaryDestination(args.incidentUuid)
