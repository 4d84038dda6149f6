package app.di2

import android.content.Context
import net.cylerel.app.userprofile.UserDeviceStateItem

/** Makes one device state row of a profile ([kind] is the merged factory's case). */
class DeviceStateViewFactory(private val kind: Int) : (Context) -> UserDeviceStateItem {
    override fun invoke(context: Context) = UserDeviceStateItem(context)
}
