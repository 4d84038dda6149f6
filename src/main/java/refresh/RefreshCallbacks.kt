package refresh

import androidx.compose.runtime.MutableState

/**
 * A pull to refresh, by [kind] (R8 merged them); written with the kind the on-site task list uses:
 * 5, its list pulled: [onRefresh] asks for the feed again, [refreshing] marked while it is asked
 * (the list's own loading indicator shows the first page coming).
 */
class RefreshCallbacks(private val kind: Int, private val onRefresh: () -> Unit, private val refreshing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> {
                refreshing.value = true
                onRefresh()
                refreshing.value = false
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
