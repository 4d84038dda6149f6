// R8-renamed name: the close screen's CommentTextUpdater names its view model (its corrective action
// text and state) EditCommentState; it is the close screen's IncidentCloseViewModel.
package app.incidents.close

typealias EditCommentState = IncidentCloseViewModel
