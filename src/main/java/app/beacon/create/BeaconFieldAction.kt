/*
 * Adapts a callback into a one-argument function whose kind picks how the shared MutableState is
 * updated around the call.
 */
package app.beacon.create

import androidx.compose.runtime.MutableState

class BeaconFieldAction(val callback: (Any?) -> Any?, val valueState: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when {
            this.kind == 0 -> {
                // The cast throws on null or non-String values.
                val avatarId = value as String
                this.valueState.value = avatarId
                this.callback(avatarId)
            }
            else -> {
                this.callback(value)
                this.valueState.value = false
            }
        }
    }
}
