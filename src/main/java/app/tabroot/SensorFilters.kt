package app.tabroot

/**
 * The membership checks the task feed and task details filter with (a page among a form's pages,
 * a sensor among the selected sensors).
 */
object SensorFilters {

    /** Whether [pageId] is one of [pageIds]. */
    @JvmStatic
    fun isPageInList(pageId: Long?, pageIds: List<Long>): Boolean = pageIds.contains(pageId)

    /** Whether [sensorId] is one of the [selected] sensors. */
    @JvmStatic
    fun isSelected(sensorId: Long?, selected: List<*>): Boolean = selected.contains(sensorId)

    /** Whether the group [groupId] is one of [groupIds] (a user's groups, EditUserViewModel). */
    @JvmStatic
    fun matchesGroups(groupId: Long, groupIds: List<Long>): Boolean = groupIds.contains(groupId)

    /**
     * Clears the sensor filters before a task's sensors are listed (FormByNorriVelDetailsDestination):
     * these checks keep no selection, so there is nothing to clear.
     */
    fun reset() = Unit

    /** Clears the sensor filters when the sensor search is left (SensorSearchDestination): as [reset]. */
    fun clear() = reset()
}
