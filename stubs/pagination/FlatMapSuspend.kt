// Hand-on: `pagination.flatMapSuspend` (OnSiteTimelineFlow) is androidx.paging's PagingData.map with a suspend transform.
package pagination

import androidx.paging.PagingData
import androidx.paging.map

fun <T : Any, R : Any> PagingData<T>.flatMapSuspend(transform: suspend (T) -> R): PagingData<R> = map(transform)
