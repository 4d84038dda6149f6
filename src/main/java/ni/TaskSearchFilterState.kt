@file:JvmName("TaskSearchFiltersKt")
@file:JvmMultifileClass

package ni

import androidx.compose.runtime.MutableState

/** The task search's state setter that its compiled actions call (missing): sets a sheet's visible flag. */
fun setBooleanValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
