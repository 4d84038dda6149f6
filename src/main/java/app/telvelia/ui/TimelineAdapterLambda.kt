package app.telvelia.ui

import androidx.compose.runtime.MutableState
import app.userprofile.timeline.CategoryTimelineItem
import app.userprofile.timeline.FormTimelineItem
import app.userprofile.timeline.IncidentTimelineModel
import app.userprofile.timeline.TaggedTimelineItem

/**
 * Kind 0 forwards a selection to [callback] and hides the sheet held in [payload];
 * any other kind fills the given list with timeline items built from [payload].
 */
internal class TimelineAdapterLambda(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
    private val payload: Any
) : (Any?) -> Unit {
    /**
     * Casts follow kind: kind 0 needs a MutableState<Boolean> payload; other kinds need an
     * IncidentTimelineModel payload and a MutableList argument. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The selection is delivered before the sheet is hidden.
                callback(p1)
                @Suppress("UNCHECKED_CAST")
                (payload as MutableState<Boolean>).value = false
            }
            else -> {
                val model = payload as IncidentTimelineModel
                @Suppress("UNCHECKED_CAST")
                val out = p1 as MutableList<Any>
                // Items are appended after any existing entries: categories first, then tagged
                // items, then forms.
                model.categories.forEach { out.add(CategoryTimelineItem(it)) }
                model.tagged.forEach { out.add(TaggedTimelineItem(it)) }
                model.forms.forEach { out.add(FormTimelineItem(it, callback)) }
            }
        }
    }
}
