/* Renamed name (UserProfileViewState): a profile's device state result is devicestate.sync.DeviceState. */
package app.device.state

typealias DeviceStateResult = devicestate.sync.DeviceState
