// Hand-on: `concurrency.dispatcher` (OnSiteAttendanceViewModel's flowOn) is kotlinx.coroutines' IO dispatcher.
package concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
