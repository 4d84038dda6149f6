package appcore

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The form page's scan request (a proof-of-presence widget's scan button): [effect] asks for a
 * scan, and the scan sheet of the app shell collects [requests].
 */
class GroupContentEffect {
    private val _requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val requests: SharedFlow<Unit> get() = _requests

    fun effect() {
        _requests.tryEmit(Unit)
    }
}
