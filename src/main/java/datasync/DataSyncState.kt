package datasync

import net.cylerel.app.core.Theme

/**
 * The data-sync screen's progress (DataSyncContent): the share of the sync done, in percent, shown
 * in the spinner, and a message under it when [messageRes] is not null.
 */
data class ActivePeriodItem(val percent: Int, val messageRes: Int?)

/**
 * What the data sync has brought (DataSyncContent's navigation): the data is there and the
 * signed-in user's entry was read ([ackTenantUsers]), it asks for a forced reset ([ackMonitorSensor]:
 * on to the reset screen, of the password and/or the PIN as [forcePasswordReset] and
 * [forcePinCodeReset] say), and the whole sync done ([isSuccess]).
 */
data class SyncCompleteState(
    val ackTenantUsers: Boolean,
    val ackMonitorSensor: Boolean,
    val isSuccess: Boolean,
    val forcePasswordReset: Boolean = false,
    val forcePinCodeReset: Boolean = false,
)

/** The app's logo for the colour theme, drawn at the top of the data-sync screen. */
val Theme.logo: Int get() = app.content.firestore.DateUtilsKt.getLogoRes(this)
