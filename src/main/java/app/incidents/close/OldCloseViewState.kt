/*
 * Immutable snapshot of the old close screen's inputs, which CommentTextUpdater replaces by copy.
 */
package app.incidents.close

import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

data class OldCloseViewState(
    val incidentUuid: String,
    val source: IncidentSource,
    val correctiveAction: String?,
    val comment: String?,
    val contents: List<LorneTixActionUIModel>
) {
    /**
     * Blank text counts as no input: a comment of "  ", a null corrective action and no contents
     * give false.
     */
    fun hasInput() = contents.isNotEmpty() || !comment.isNullOrBlank() || !correctiveAction.isNullOrBlank()

    /** The old close fragment's name for it: leaving asks first. */
    fun isDirty() = hasInput()
}
