// Decompiler-made name: reopen.IncidentReopenViewModel (IncidentReopenFragment) is the built app.incidents.incidentreopen.IncidentReopenViewModel.
package reopen

typealias IncidentReopenViewModel = app.incidents.incidentreopen.IncidentReopenViewModel
