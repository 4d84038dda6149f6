/*
 * Bundles four unrelated actions in one Function1, picked by kind, and casts the argument without
 * checking it. A wrong argument type therefore throws ClassCastException. Kind 0 binds a
 * FormMandatoryInfoItem. Kind 1 fills a T8.a_2.b_2 builder. Kind 2 converts a PendingEvent. Any
 * other kind binds an EmptyItemView with a fixed string and icon resource.
 */
package app.contentlist

import pendingevents.PendingEvent
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.forms.formpage.FormMandatoryInfoItem

class ItemActionLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> {
                return Unit.also { (arg as FormMandatoryInfoItem).bind() }
            }
            1 -> {
                // Match expression from the STATUS property to a sensor icon name.
                val marker = arg as T8.a_2.b_2
                val arguments: ArrayList<T8.a_2> = marker.b
                // The get/STATUS argument is built in its own builder and appended to marker.b
                // before any name pairs are added.
                val getBuilder = T8.a_2.b_2("get")
                getBuilder.d("STATUS")
                arguments.add(getBuilder.a())
                // d is called with alternating status and icon names, five pairs in all, then one
                // trailing GREEN_SENSOR_ICON. The values reach the builder in exactly this call
                // order.
                marker.d("NOT_SCANNED")
                marker.d("AMBER_SENSOR_ICON")
                marker.d("SUCCESS")
                marker.d("GREEN_SENSOR_ICON")
                marker.d("CONSECUTIVELY_MISSED")
                marker.d("RED_ERROR_SENSOR_ICON")
                marker.d("PREVIOUSLY_MISSED")
                marker.d("RED_SENSOR_ICON")
                marker.d("FAILURE")
                marker.d("RED_SENSOR_ICON")
                marker.d("GREEN_SENSOR_ICON")
                return Unit
            }
            2 -> {
                // Only this kind returns something other than Unit: whatever event.toValue()
                // gives.
                val event = arg as PendingEvent
                return event.toValue()
            }
            else -> {
                return Unit.also {
                    val view: EmptyItemView = arg as EmptyItemView
                    view.bind(view.context.getString(2131952355), iconRes = 2131231108)
                }
            }
        }
    }
}
