/*
 * Adapts two binding jobs to one (Any) -> Unit function. The constructor used fixes kind, and
 * invoke casts input, extra and callback to match it. Kind 0 hands an F_2 the state's media list,
 * its size, an IndexedItemLambda and a recomposer holding both callbacks and the state. Kind 1
 * binds an IncidentSummaryTimelineItem to a timeline model, with per-field visibility taken from
 * the view state. An argument of the other kind's type throws ClassCastException.
 */
package ixdaro.old

import incident.summary.IncidentSummaryViewState
import incident.timeline.IncidentTimelineDomainModel
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryTimelineItem
import v0.F_2

/**
 * The constructor fixes kind, and kind decides how input and extra are cast in invoke. Kind 0
 * pairs an IxdaRoState with a two-argument callback. Kind 1 pairs a timeline model with a
 * view state.
 */
class IncidentSummaryBinder : (Any) -> Unit {

    /**
     * Only the constructors set this, to 0 or 1. It is the only thing invoke checks, so input and
     * extra must be the types that constructor took.
     */
    private val kind: Int
    private val callback: (Any?) -> Any?

    private val input: Any
    private val extra: Any

    constructor(input: IxdaRoState, callback: (Any?) -> Any?, extra: (Any?, Any?) -> Any?) {
        kind = 0
        this.callback = callback
        this.input = input
        this.extra = extra
    }

    constructor(input: IncidentTimelineDomainModel, extra: IncidentSummaryViewState, callback: (Any?) -> Any?) {
        kind = 1
        this.callback = callback
        this.input = input
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> (p1 as F_2).run {
                val s = input as IxdaRoState
                val ixdaRoMedia = s.media
                f(
                    ixdaRoMedia.size,
                    null,
                    IndexedItemLambda(INCIDENT_SHEET_CALLBACKS, ixdaRoMedia, 0),
                    V0.b_2(
                        -632812321, true, IncidentSheetRecomposer(
                            ixdaRoMedia,
                            callback as (Any?) -> Unit,
                            extra as (Any?, Any?) -> Unit,
                            s
                        )
                    )
                )
            }
            else -> (p1 as IncidentSummaryTimelineItem).run {
                val model = input as IncidentTimelineDomainModel
                val resources = (extra as IncidentSummaryViewState)
                val key = model.id
                // Keys are the model id plus a field suffix, so id 42 reads "42_name". Only an
                // explicit false hides a field: a missing key gives null, which is != false, so
                // that field shows.
                val showName = resources.fieldVisibility["${key}_name"] != false
                val showDescription =
                    resources.fieldVisibility["${key}_description"] != false
                val showComment =
                    resources.fieldVisibility["${key}_comment"] != false
                val showAction = resources.fieldVisibility["${key}_action"] != false
                bind(
                    model,
                    false,
                    showName,
                    showDescription,
                    showComment,
                    showAction,
                    null,
                    null,
                    null,
                    callback as (Any?) -> Unit,
                    null,
                )
            }
        }
    }
}
