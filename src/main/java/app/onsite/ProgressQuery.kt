/*
 * Supplies the paging source of sensor history for one account and zone from a start date. The
 * search text is lowercased in the default locale before the repository sees it.
 */
package app.onsite

import androidx.paging.PagingSource
import app.monitor.dao4.OnSiteProgressQueryModel
import java.util.Locale

class ProgressQuery(
    private val useCase: OnSiteDependencies,
    private val accountId: Long,
    private val zoneId: Long,
    private val startDate: Long?,
    private val query: String
) : () -> PagingSource<Int, OnSiteProgressQueryModel> {

    override operator fun invoke(): PagingSource<Int, OnSiteProgressQueryModel> {
        // startDate may be null and is forwarded as it is; no end date is passed.
        return useCase.onSiteRepository.pagedHistoryForSensors(
            accountId = accountId,
            zoneId = zoneId,
            startDate = startDate,
            query = query.lowercase(Locale.getDefault())
        )
    }
}
