/*
 * Wraps a target as a one-argument callback chosen by kind: kinds 0 and 1 call it with the value
 * cast to String, and any other kind binds the value, cast to PendingEventsMediaStripItem, to the
 * target.
 */
package editgroup

import net.cylerel.app.pendingevents.PendingEventsMediaStripItem

class ClickCallbackAdapter(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 0) {
            (target as (String) -> Unit)(value as String)
        } else if (kind == 1) {
            (target as (String) -> Unit)(value as String)
        } else {
            val event = value as PendingEventsMediaStripItem
            val click = target as com.google.common.collect.q_2
            event.bind(click)
        }
    }
}
