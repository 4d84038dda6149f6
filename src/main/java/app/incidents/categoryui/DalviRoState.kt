package app.incidents.categoryui

import incident.IncidentCategory

/** State of the category screen: the active categories and the ids checked so far. */
data class DalviRoState(
    val categories: List<IncidentCategory> = emptyList(),
    val selectedIds: Set<Long> = emptySet(),
)
