package navresults

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import net.cylerel.app.core.navigation.NavigationResultStore
import net.cylerel.app.core.navigation.currentResultStore

/**
 * The results a screen takes from the pickers it opened (FormPageDestination), over the shared
 * result store: a result is handed over once and then leaves the store, so a capture or a pick is
 * applied once however often the screen recomposes or shows again; [clear] drops every result.
 */
class ResultsHolder(private val store: NavigationResultStore) {

    /** The result stored under [key], or null; once this composition is applied it leaves the store. */
    @Composable
    fun <T> getOrNull(key: String): State<T?> {
        val result = store.getResult<T>(key)
        val value = result.value
        if (value != null) SideEffect { if (result.value === value) store.removeResult(key) }
        return result
    }

    fun clear() = store.clear()
}

/** The holder of the current composition's result store. */
@Composable
fun rememberResultsHolder(): ResultsHolder {
    val store = currentResultStore()
    return remember(store) { ResultsHolder(store) }
}
