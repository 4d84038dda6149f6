// Renamed name (see stubs/NAMES.md): the home feed's state (app.feed3.HomeFeedViewState) names the
// device issues the feed's view model reads (devices.DeviceIssueRepository) app.devices.DeviceIssue.
package app.devices

typealias DeviceIssue = devices.DeviceIssue
