// Renamed name (not the app's own class): dispatchers.DefaultDispatchers.io { } is
// kotlinx.coroutines' withContext(Dispatchers.IO) { } (WelleToActivitySearchSync's database writes).
package dispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DefaultDispatchers {
    suspend fun <T> io(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
}
