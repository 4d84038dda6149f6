/*
 * Pairs a period's state with the sensor entries shown on its task map.
 */
package app.tasks.map

import app.period.PeriodState

data class TaskMapDomainModel(
    val period: PeriodState,
    val mapSensors: List<TaskMapSensorDomainModel>
)
