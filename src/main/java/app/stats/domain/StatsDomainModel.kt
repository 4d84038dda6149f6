package app.stats.domain

/**
 * Equality is field-wise, so category lists compare element by element through
 * DalviRoStat.equals.
 */
data class StatsDomainModel(
    val numOpenIncidents: Int,
    val teamTaskStats: GroupContentEffect,
    val dalviRoStats: List<DalviRoStat>,
    val taskStats: TaskStat,
    val incidentStats: IncidentStat
)
