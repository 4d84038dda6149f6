package datasync

import net.cylerel.app.core.Theme

/**
 * The data-sync screen's progress (DataSyncContent): the share of the sync done, in percent, shown
 * in the spinner, and a message under it when [messageRes] is not null.
 */
data class ActivePeriodItem(val percent: Int, val messageRes: Int?)

/**
 * What the data sync has brought (DataSyncContent's navigation): the tenant's users acknowledged
 * ([ackTenantUsers]), the monitors' sensors too ([ackMonitorSensor]: on to the forced reset), and
 * the whole sync done ([isSuccess]).
 */
data class SyncCompleteState(
    val ackTenantUsers: Boolean,
    val ackMonitorSensor: Boolean,
    val isSuccess: Boolean,
)

/** The app's logo for the colour theme, drawn at the top of the data-sync screen. */
val Theme.logo: Int get() = app.content.firestore.DateUtilsKt.getLogoRes(this)
