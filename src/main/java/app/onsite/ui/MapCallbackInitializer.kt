/*
 * Gives the fragment the navigation callback and replaces the shared holder's check with one that
 * reads selectionChanged from the view model's current state on every call.
 */
package app.onsite.ui

import kotlin.jvm.internal.Ref
import net.cylerel.app.maps.PinSelectionMapFragment

class MapCallbackInitializer(
    private val callback: Function1<Unit?, Unit>,
    private val listenerHolder: Ref.ObjectRef<Function0<*>>,
) : Function1<PinSelectionMapFragment, Unit> {

    override fun invoke(instance: PinSelectionMapFragment) {
        instance.callback = callback
        val listener = { instance.viewModel().state.value.selectionChanged }
        listenerHolder.element = listener
    }
}
