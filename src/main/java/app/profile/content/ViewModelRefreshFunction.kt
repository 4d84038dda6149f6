/*
 * Refreshing the profile only reloads the device state through loadDeviceState.
 */
package app.profile.content

private fun UserProfileViewModel.refresh() {
    loadDeviceState()
}
