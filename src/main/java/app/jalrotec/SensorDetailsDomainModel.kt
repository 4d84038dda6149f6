package app.jalrotec

import java.util.Date
import sensor.upload.OnSiteSensor

/**
 * Combines a sensor, its possibly null last scan date, the same action lists as
 * SensorActionsDomainModel, and the task status models.
 */
data class SensorDetailsDomainModel(
    val sensor: OnSiteSensor,
    val lastScanDate: Date?,
    val formTaskActions: List<ActivePeriod>,
    val norriVelActions: List<ActivePeriod>,
    val unscheduledActions: List<WelleToAction>,
    val onSiteActions: List<OnSiteAction>,
    val tasks: List<NorriVelStatusModel>,
)
