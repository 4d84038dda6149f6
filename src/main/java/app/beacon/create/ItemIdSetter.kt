/*
 * Sets the sensor's itemId inside BeaconEditViewModel's view state, leaving all other state
 * unchanged.
 */
package app.beacon.create

import kotlinx.coroutines.flow.MutableStateFlow

class ItemIdSetter(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Long?, Unit> {

    override fun invoke(itemId: Long?) {
        val viewState: MutableStateFlow<CreateBeaconViewState> = (receiver as BeaconEditViewModel).viewState
        // The compareAndSet loop retries whenever another update replaces the value between the
        // read and the write, so no concurrent change is lost.
        while (true) {
            val value = viewState.value
            val sensor = value.sensor
            if (viewState.compareAndSet(value, value.copy(sensor = sensor.copy(itemId = itemId)))) {
                return
            }
        }
    }
}
