package app.stats.domain

import model.TeamTaskStat

/**
 * Equality is field-wise, so category lists compare element by element through
 * DalviRoStat.equals.
 */
data class StatsDomainModel(
    val numOpenIncidents: Int,
    val teamTaskStats: TeamTaskStat,
    val dalviRoStats: List<DalviRoStat>,
    val taskStats: TaskStat,
    val incidentStats: IncidentStat
)
