/*
 * Immutable state for the stats views. The defaults mean loading, with no stats, sensor or user
 * data, and neither admin permission granted.
 */
package app.stats.ui

import app.stats.domain.AdminSensorStat
import app.stats.domain.AdminUserStat
import app.stats.domain.StatsDomainModel

data class DataViewState(
    val loading: Boolean = true,
    val stats: StatsDomainModel? = null,
    val sensorStats: AdminSensorStat? = null,
    val userStats: AdminUserStat? = null,
    val hasAdminUserPermission: Boolean = false,
    val hasAdminSensorPermission: Boolean = false
)
