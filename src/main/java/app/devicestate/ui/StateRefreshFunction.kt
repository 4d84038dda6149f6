/*
 * Reloads device states using the query currently held in state.
 */
package app.devicestate.ui

class StateRefreshFunction(private val receiver: ForceResetFailure) : Function0<Unit> {
    override fun invoke() {
        receiver.loadDeviceStates(receiver.state.value.query)
    }
}
