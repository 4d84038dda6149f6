// Decompiler-made name: session.AppState (net/cylerel/app/ConnectionBannerKt) is the app's session
// state, app.appstate.jobs.AuthState.
package session

typealias AppState = app.appstate.jobs.AuthState
