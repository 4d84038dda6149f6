package app.jalrotec

/**
 * A task a sensor can be acted on for (a form page by page, a form by sensor, an unscheduled form,
 * an on-site round): its period, the monitor's name, and whether it can be opened now.
 */
abstract class ActivePeriod(
    open val periodId: Long,
    open val monitorName: String?,
    open val isAvailable: Boolean,
)
