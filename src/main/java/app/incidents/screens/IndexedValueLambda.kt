/*
 * Function1 that acts as one of two lambdas, chosen by the constructor. Mode 0 maps a list index
 * to that incident's incidentUuid. Mode 1 builds z1.S_2 from an AndroidComposeView, its
 * textInputService and a coroutine.B_2 scope.
 */
package app.incidents.screens

import androidx.compose.ui.platform.AndroidComposeView
import app.incident.feed.IncidentFeedDomainModel

internal class IndexedValueLambda private constructor(
    private val mode: Int,
    private val target: Any?
) : Function1<Any?, Any?> {

    constructor(section: IncidentSection, items: List<IncidentFeedDomainModel>) : this(0, items)

    constructor(view: AndroidComposeView) : this(1, view)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val index = (p1 as Number).toInt()
                // A non-Number argument or an out-of-range index throws.
                return ((target as List<*>)[index] as IncidentFeedDomainModel).incidentUuid
            }

            else -> {
                val scope = p1 as coroutine.B_2
                val view = target as AndroidComposeView
                return z1.S_2(view, view.textInputService, scope)
            }
        }
    }
}
