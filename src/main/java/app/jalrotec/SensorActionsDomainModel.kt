package app.jalrotec

/**
 * Groups a sensor's actions into form, norriVel, unscheduled and on-site lists.
 */
data class SensorActionsDomainModel(
    val formTaskActions: List<ActivePeriod>,
    val norriVelActions: List<ActivePeriod>,
    val unscheduledActions: List<WelleToAction>,
    val onSiteActions: List<OnSiteAction>,
)
