package net.cylerel.app.core.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Results handed back between Voyager screens. The screen that produces a result stores it under
 * its key ("CAMERA_RESULT", "USER_RESULT", "MAP_RESULT" ...) before it pops; the screen below
 * reads the key's state and recomposes with the value. A key never set reads as null.
 */
class NavigationResultStore {

    private val results = mutableMapOf<String, MutableState<Any?>>()

    private fun stateOf(key: String): MutableState<Any?> = results.getOrPut(key) { mutableStateOf(null) }

    /** The state of the result stored under [key]. */
    fun getResult(key: String): State<Any?> = stateOf(key)

    /** The state of the result stored under [key], read as a [T]. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedResult")
    fun <T> getResult(key: String): State<T?> = stateOf(key) as State<T?>

    /**
     * The result under [key] for the screen that reads it, once: it is taken out of the store after
     * this composition, so another screen (or this one shown again) does not take it twice.
     */
    @Composable
    fun observeResult(key: String): State<Any?> {
        val state = stateOf(key)
        val value = state.value
        if (value != null) SideEffect { if (state.value === value) state.value = null }
        return rememberUpdatedState(value)
    }

    /** [observeResult] read as a [T]. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun <T> collectResult(key: String): State<T?> = observeResult(key) as State<T?>

    /** Stores [value] under [key]; readers of the key's state see it. */
    fun setResult(key: String, value: Any?) {
        stateOf(key).value = value
    }

    /** Stores [value] under [key] when there is one (a picker called without a result key stores nothing). */
    @JvmName("setResultOfKey")
    fun setResult(key: String?, value: Any?) {
        if (key != null) setResult(key, value)
    }

    /** Stores a screen's result under the key its type is read by (the mentions' "INCIDENT_MENTIONS_RESULT"). */
    fun setResult(value: Any?) = when (value) {
        is NavigationArgs.IncidentMentionsResult -> setResult("INCIDENT_MENTIONS_RESULT", value)
        is NavigationArgs.SensorSelectionResult -> setResult("SENSOR_SELECTION_RESULT", value)
        else -> setResult(value?.javaClass?.simpleName.orEmpty(), value)
    }

    /** Clears the result under [key]. */
    fun removeResult(key: String) {
        stateOf(key).value = null
    }

    /** The stored results as an old fragment screen takes them (NavigationResult): each Parcelable or String one under its key. */
    fun toBundle(): android.os.Bundle = android.os.Bundle().apply {
        results.forEach { (key, state) ->
            when (val value = state.value) {
                is android.os.Parcelable -> putParcelable(key, value)
                is String -> putString(key, value)
            }
        }
    }

    /** Clears every stored result. */
    fun clear() {
        results.values.forEach { it.value = null }
    }
}

/** The result store the screens share: MainActivity provides one for its screens. */
val LocalNavigationResultStore = staticCompositionLocalOf { NavigationResultStore() }

/** The result store of the current composition. */
@Composable
fun currentResultStore(): NavigationResultStore = LocalNavigationResultStore.current

/** Same as [currentResultStore]. */
@Composable
fun rememberNavigationResultStore(): NavigationResultStore = LocalNavigationResultStore.current
