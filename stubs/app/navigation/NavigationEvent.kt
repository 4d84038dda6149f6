// Renamed name: app.navigation.NavigationEvent (app.ui.sync.ScreenContent, StatusItemsContent) is
// what a device issue tile hands on, devicesettings.DeviceIssueType (GpsIssueAction ...).
package app.navigation

typealias NavigationEvent = devicesettings.DeviceIssueType
