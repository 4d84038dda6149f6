package app.onsite

import app.monitor.dao4.OnSiteDao
import app.monitor.dao4.OnSiteSensorAccountQueryModel
import app.monitor.dao4.OnSiteSummaryQueryModel
import app.monitor.dao4.OnSiteZoneAccountModel
import java.util.Date
import kotlin.math.roundToInt
import net.cylerel.app.core.enums.SyncOperationStatus

/** What the on-site section of a monitor period shows: its summary, or nothing when the period is not stored. */
sealed class OnSiteSectionState

/** No period is stored for the monitor (or the asked period is not stored yet). */
object OnSiteEmptyState : OnSiteSectionState()

/** A zone account of the monitor and how many sensors it has put on site and taken off site. */
data class OnSiteZoneAccountDomainModel(
    val name: String,
    val accountId: Long,
    val onSiteCount: Int,
    val offSiteCount: Int
)

/** Whole percent of part in total; 0 when there is nothing to divide by. */
internal fun percentOf(part: Int, total: Int): Int =
    (if (total > 0) (part.toDouble() / total) * 100 else 0.0).roundToInt()

/**
 * Builds the on-site section of a period from the stored period (entry), the monitor's zone
 * accounts and the sensor accounts of the period, counting on-site (OPENED or CHECKED_IN) and
 * off-site (CLOSED) entries through the on-site DAO.
 */
internal suspend fun OnSiteTaskFetcher.buildOnSiteSection(
    monitorId: Long,
    periodId: Long,
    syncStatus: SyncOperationStatus,
    entry: OnSiteSummaryQueryModel?,
    entries: List<OnSiteZoneAccountModel>,
    sensors: List<OnSiteSensorAccountQueryModel>
): OnSiteSectionState {
    if (entry == null) return OnSiteEmptyState
    val dao: OnSiteDao = onSiteDao
    val total = entry.totalSensors ?: 0
    val onSite = entry.onSiteSensors ?: 0
    val offSite = entry.offSiteSensors ?: 0
    val pending = entry.pendingSensors ?: 0
    val sensorAccounts = sensors.map { account ->
        val accountOnSite = dao.getLastClientDateBefore(monitorId, periodId, account.accountId) ?: 0
        val accountOffSite = dao.cancelHistory(monitorId, periodId, account.accountId) ?: 0
        val accountPending = (account.expected - accountOnSite - accountOffSite).coerceAtLeast(0)
        OnSiteSensorAccountDomainModel(
            name = account.name.orEmpty(),
            accountId = account.accountId,
            expectedCount = account.expected,
            onSiteCount = accountOnSite,
            onSitePercent = percentOf(accountOnSite, account.expected),
            pendingCount = accountPending,
            pendingPercent = percentOf(accountPending, account.expected),
            offSiteCount = accountOffSite,
            offSitePercent = percentOf(accountOffSite, account.expected),
            zoneAccounts = entries.map { zone ->
                OnSiteZoneAccountDomainModel(
                    name = zone.accountName.orEmpty(),
                    accountId = zone.accountId,
                    onSiteCount = dao.updateHistoryStatus(monitorId, periodId, zone.accountId, account.accountId) ?: 0,
                    offSiteCount = dao.updateEntryStatus(monitorId, periodId, zone.accountId, account.accountId) ?: 0
                )
            }
        )
    }
    return OnSiteTaskSummary(
        startDate = entry.startDate ?: Date(),
        endDate = entry.endDate ?: Date(),
        status = entry.status,
        selectedPeriodId = periodId,
        monitorName = entry.monitorName,
        monitorRepeat = entry.monitorRepeat,
        hasSensorsStillOnSite = dao.saveSnapshot(monitorId, periodId),
        sensorAccounts = sensorAccounts,
        zoneAccounts = entries.map { zone ->
            OnSiteZoneAccountDomainModel(
                name = zone.accountName.orEmpty(),
                accountId = zone.accountId,
                onSiteCount = dao.clearEntries(monitorId, periodId, zone.accountId) ?: 0,
                offSiteCount = dao.countEntries(monitorId, periodId, zone.accountId) ?: 0
            )
        },
        onSiteCount = onSite,
        onSitePercent = percentOf(onSite, total),
        offSiteCount = offSite,
        offSitePercent = percentOf(offSite, total),
        pendingCount = pending,
        pendingPercent = percentOf(pending, total),
        expectedCount = total
    )
}
