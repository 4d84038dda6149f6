package deviceissue

/*
 * Renamed names (see stubs/NAMES.md): the device issues as the work list (work.WorkViewModel,
 * WorkViewState) names them; the app's are deviceinfo's repository and app.ui.issues' tiles.
 */
typealias DeviceIssueRepository = deviceinfo.DeviceIssueRepository
typealias DeviceIssue = app.ui.issues.DeviceIssue
