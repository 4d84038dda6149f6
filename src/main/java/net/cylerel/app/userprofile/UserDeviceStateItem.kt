package net.cylerel.app.userprofile

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import net.cylerel.app.R
import net.cylerel.app.core.network.model.devicestate.DeviceStateApiModel

/** One device state on a user's profile: the provider's label and whether it is active. */
class UserDeviceStateItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun bind(model: DeviceStateApiModel) {
        val state = context.getString(if (model.active == true) R.string.user_profile_device_on else R.string.user_profile_device_off)
        text = "${model.label ?: model.providerName.orEmpty()}: $state"
    }
}
