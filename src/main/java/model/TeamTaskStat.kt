package model

/**
 * The team's task results: how many were completed, missed, consecutively missed and completely
 * missed. Each ratio is the share of the tasks that were due (completed plus missed), from 0 to 1.
 */
data class TeamTaskStat(
    val completed: Int = 0,
    val missed: Int = 0,
    val consecutivelyMissed: Int = 0,
    val completelyMissed: Int = 0
) {
    private val due: Int get() = completed + missed

    private fun ratio(count: Int): Float = if (due > 0) count.toFloat() / due else 0f

    val completedRatio: Float get() = ratio(completed)
    val missedRatio: Float get() = ratio(missed)
    val consecutivelyMissedRatio: Float get() = ratio(consecutivelyMissed)
    val completelyMissedRatio: Float get() = ratio(completelyMissed)
}
