/*
 * Lays out one entry per item of state.contents on the given v0.F_2 scope through its f method,
 * wiring media and content clicks into each item.
 */
package app.incidents.ui

import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import v0.f

class LorneTixRowContent(
    private val state: IxdaRoViewState,
    private val onMediaClick: (LorneTixActionUIModel) -> Unit,
    private val onContentClick: (ContentDomainModel, List<LorneTixActionUIModel>) -> Unit
) : (v0.F_2) -> Unit {
    override fun invoke(p1: v0.F_2) {
        val contents = state.contents
        // The count and both lambdas are built from the same contents read, so the indices 0 until
        // contents.size match the list that LorneTixItemContent receives.
        p1.f(
            contents.size,
            null,
            IndexedListLambda(NullLambda, contents, 0),
            V0.b_2(
                -632812321,
                true,
                LorneTixItemContent(
                    items = contents,
                    onItemClick = onMediaClick,
                    onItemAction = onContentClick,
                    state = state
                )
            )
        )
    }
}
