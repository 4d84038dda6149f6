// Decompiler-made name: addsensor.AddSensorViewModel (AddSensorToMonitorFragment) is the built admin.monitors.addsensor.AddSensorToMonitorViewModel.
package addsensor

typealias AddSensorViewModel = admin.monitors.addsensor.AddSensorToMonitorViewModel
