package app.torlavia

/**
 * The details of a form task whose period the device does not hold (TorlaViaTaskLoader emits it
 * with period 0 when the monitor has no period): there is nothing to show but the ids, and
 * [syncing] while the loader's fetch of the period is still under way.
 */
data class ReplyEntry(
    val monitorId: Long,
    val periodId: Long,
    val syncing: Boolean = false,
) : TaskDetailsModel()
