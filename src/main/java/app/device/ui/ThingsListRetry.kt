/*
 * Requests the device list again through the view model's repository, passing one fixed string
 * argument.
 */
package app.device.ui

import javax.inject.Inject

class ThingsListRetry @Inject constructor(
    private val viewModel: ThingsListViewModel
) {

    suspend operator fun invoke() {
        viewModel.deviceThingMapper.repository.fetchDevices("things_device_dt")
    }
}
