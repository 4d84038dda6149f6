package utils

import androidx.paging.PagingData
import androidx.paging.map

/**
 * Maps every row of a PagingData with a suspending transform, one result per row (the on-site
 * attendance and progress flows look up each row's sensor, user and zone through it).
 */
fun <T : Any, R : Any> flatMapPagingData(data: PagingData<T>, transform: suspend (T) -> R): PagingData<R> =
    data.map(transform)
