/*
 * Zero-argument action whose behaviour is chosen by kind, with first and second cast to whatever
 * that kind needs. Kinds 0, 1 and the fallback read a value from a state object and pass it to a
 * one-argument callback held in first. Kind 2 returns a Boolean instead of Unit. Kind 3 passes
 * three sensor values to a three-argument callback. Kind 4 is the toggle that the secondary
 * constructor builds.
 */
package app.incidents.ui

import controllers.TimedController
import ixdaro.old.IxdaRoState
import listing.ListState
import options.ToggleOption
import sensors.SensorCreateState
import types.EntryType

class DispatchAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    /**
     * Puts the callback in first and the current option in second, which is the layout kind 4
     * reads.
     */
    constructor(option: ToggleOption?, callback: Function1<Any?, Any?>) : this(4, callback, option)

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // toList copies the ids, so the callback receives a snapshot rather than the live
                // collection.
                val ids = (this.second as IxdaRoViewState).ids.toList()
                (this.first as Function1<Any?, Any?>).invoke(ids)
                return Unit
            }

            1 -> {
                val count = (this.second as IxdaRoState).items.size
                (this.first as Function1<Any?, Any?>).invoke(count)
                return Unit
            }

            2 -> {
                val controller = this.first as TimedController
                val type = this.second as EntryType
                val tracker = controller.tracker
                // True when the stored time for type is more than 100 past now. For example, a
                // stored 1500 with now at 1350 gives 1500 > 1450, which is true.
                return (tracker.times.valueFor(type) as Number).toLong() > tracker.now() + 100L
            }

            3 -> {
                val model = (this.second as SensorCreateState).sensor
                val latitude = model.latitude
                val longitude = model.longitude
                val id = model.id
                (this.first as Function3<Any?, Any?, Any?, Any?>).invoke(latitude, longitude, id)
                return Unit
            }

            4 -> {
                val option = ToggleOption.Default
                val callback = this.first as Function1<Any?, Any?>
                // Selecting the already selected option clears it
                if ((this.second as ToggleOption?) == option) {
                    callback.invoke(null)
                } else {
                    callback.invoke(option)
                }
                return Unit
            }

            else -> {
                val count = (this.second as ListState).entries.size
                (this.first as Function1<Any?, Any?>).invoke(count)
                return Unit
            }
        }
    }
}
