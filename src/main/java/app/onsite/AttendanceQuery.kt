/*
 * Builds the paging source for on-site entries of one account and zone, choosing the repository
 * query by entry status. Because it is a function type, it can be invoked repeatedly, and each
 * call asks the repository again.
 */
package app.onsite

import androidx.paging.PagingSource
import app.monitor.dao4.OnSiteProgressQueryModel
import java.util.Locale
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus

class AttendanceQuery(
    val status: OnSiteEntryStatus,
    val useCase: OnSiteDependencies,
    val accountId: Long,
    val zoneId: Long,
    val startDate: Long?,
    val endDate: Long?,
    val query: String
) : () -> PagingSource<Int, OnSiteProgressQueryModel> {
    /**
     * In both branches the search text is lowercased with the default locale, so "Gate A" becomes
     * "gate a".
     */
    override operator fun invoke(): PagingSource<Int, OnSiteProgressQueryModel> {
        val dao = useCase.onSiteRepository

        // PENDING reads pagedEntries, which takes no status. Every other status reads
        // pagedHistoryByStatus filtered by that status.
        return when (status) {
            OnSiteEntryStatus.PENDING -> dao.pagedEntries(
                accountId = accountId,
                zoneId = zoneId,
                startDate = startDate,
                endDate = endDate,
                query = query.lowercase(Locale.getDefault())
            )

            else -> dao.pagedHistoryByStatus(
                accountId = accountId,
                zoneId = zoneId,
                entryStatus = status,
                startDate = startDate,
                endDate = endDate,
                query = query.lowercase(Locale.getDefault())
            )
        }
    }
}
