/*
 * Turns one paged query row into a CymeVanDomainModel. It fills null fields with defaults, works
 * out the three sensor percentages and asks the injected OnSiteDao for the still-on-site flag.
 */
package app.cymevan.domain

import app.monitor.dao.OnSiteBelnoRixQueryModel
import app.monitor.dao4.OnSiteDao
import java.util.Date
import kotlin.math.roundToInt

class CymeVanMapper(val repository: OnSiteDao) {
    suspend fun buildDomainModel(query: OnSiteBelnoRixQueryModel): CymeVanDomainModel {
        // A KPI of zero or below is treated as unset and replaced by 100.
        val minimumKpi = if (query.minimumKpi > 0) query.minimumKpi else 100
        val totalSensors = query.totalSensors ?: 0
        val onSiteSensors = query.onSiteSensors ?: 0
        val pendingSensors = query.pendingSensors ?: 0
        val offSiteSensors = query.offSiteSensors ?: 0
        val startDate = query.startDate ?: Date()
        val endDate = query.endDate ?: Date()
        val periodId = query.periodId ?: 0L
        val monitorId = query.monitorId ?: 0L
        // This runs once for every mapped row, even when both ids defaulted to 0, and its Boolean
        // result is stored as hasSensorsStillOnSite.
        val hasSensorsStillOnSite = repository.saveSnapshot(monitorId, periodId)
        // Each share is rounded on its own, so the three need not sum to 100: 1, 1 and 1 of 3 give
        // 33 each, and 3 of 8 gives 37.5, which rounds to 38. A zero total gives 0.
        val onSitePercent = (if (totalSensors > 0) (onSiteSensors.toDouble() / totalSensors) * 100 else 0.0).roundToInt()
        val offSitePercent = (if (totalSensors > 0) (offSiteSensors.toDouble() / totalSensors) * 100 else 0.0).roundToInt()
        val pendingPercent = (if (totalSensors > 0) (pendingSensors.toDouble() / totalSensors) * 100 else 0.0).roundToInt()
        return CymeVanDomainModel(name = query.name, location = query.location, startDate = startDate, endDate = endDate, periodId = periodId, monitorId = monitorId, minimumKpi = minimumKpi, expected = totalSensors, done = query.done, status = query.status, monitorRepeat = query.monitorRepeat, hasSensorsStillOnSite = hasSensorsStillOnSite, offSiteCount = offSiteSensors, onSiteCount = onSiteSensors, pendingCount = pendingSensors, onSitePercent = onSitePercent, offSitePercent = offSitePercent, pendingPercent = pendingPercent)
    }
}
