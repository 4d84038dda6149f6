package admin.detail

import androidx.compose.runtime.MutableState
import app.telvelia.ui.Result
import app.telvelia.ui.setFlag

/**
 * One handler for two callback shapes. The variant decides how p1, state and callback are cast, so
 * a variant that does not match p1's type fails at the first cast.
 */
class ValueChangeHandler(
    private val callback: Function1<*, Unit>,
    private val state: MutableState<*>,
    private val variant: Int,
) : (Any?) -> Unit {

    // Variant 0 stores the text in the state and forwards it; any other variant forwards
    // a result and then sets the flag state to false.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (variant) {

            0 -> {
                val text = p1 as String
                (state as MutableState<String>).value = text
                (callback as (String) -> Unit).invoke(text)
            }

            else -> {
                val result = p1 as Result
                (callback as (Result) -> Unit).invoke(result)
                // The flag is cleared only after the callback has returned.
                setFlag(state as MutableState<Boolean>, false)
            }
        }
    }
}
