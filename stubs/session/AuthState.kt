// Renamed name (not a library): session.AuthState (posts/ui/FeedScreen) is the app's session
// state, app.appstate.jobs.AuthState.
package session

typealias AuthState = app.appstate.jobs.AuthState
