// Renamed name: app.ui.issues.DeviceIssueState (app.ui.sync.ScreenContent) is the device issue
// screen's state, deviceinfo.DeviceIssueState (DeviceIssueViewModel).
package app.ui.issues

typealias DeviceIssueState = deviceinfo.DeviceIssueState
