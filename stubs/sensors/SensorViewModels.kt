// The old admin sensor fragments' view model names.
// Decompiler-made name: sensors.EditBeaconViewModel (EditBeaconFragment) is the built app.beacon.create.EditBeaconViewModel.
package sensors

typealias EditBeaconViewModel = app.beacon.create.EditBeaconViewModel

// Decompiler-made name: sensors.EditTagViewModel (EditTagFragment) is the built app.beacon.create.EditTagViewModel.
typealias EditTagViewModel = app.beacon.create.EditTagViewModel
