// Decompiler-made name: incidentclose.IncidentCloseViewModel (IncidentCloseFragment) is the built app.incidents.close.IncidentCloseViewModel.
package incidentclose

typealias IncidentCloseViewModel = app.incidents.close.IncidentCloseViewModel
