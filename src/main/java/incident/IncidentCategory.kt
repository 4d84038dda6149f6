package incident

/** A category of an incident as DalviRoQueries.getCategoriesForIncident reads it (id, name, parentCategoryId). */
data class IncidentCategory(
    val id: Long,
    val parentCategoryId: Long?,
    val name: String?,
)
