// Decompiler-made name: editmonitor.EditMonitorViewModel (EditMonitorFragment) is the built app.monitor.edit.EditMonitorViewModel.
package editmonitor

typealias EditMonitorViewModel = app.monitor.edit.EditMonitorViewModel
