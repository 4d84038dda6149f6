package app.devicestate

import net.cylerel.app.core.network.model.devicestate.DeviceStateApiModel
import net.cylerel.app.userprofile.UserDeviceStateItem

/** Binds one device state of a profile to its row ([kind] is the merged lambda's case). */
class DeviceStateBinder(private val model: DeviceStateApiModel, private val kind: Int) : (UserDeviceStateItem) -> Unit {
    override fun invoke(view: UserDeviceStateItem) = view.bind(model)
}
