// Renamed name (not project code): the tab actions of app/forms/ui (SelectProgressAction,
// SelectTimelineAction, SelectMediaAction) bind to TorlaViaViewModel, the task details' view
// model formbypagedetail.TorlaViaTaskDetailViewModel (its viewState).
package app.forms.ui

typealias TorlaViaViewModel = formbypagedetail.TorlaViaTaskDetailViewModel
