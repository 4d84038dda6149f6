package app.incidents.incidentreopen

import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * contents holds the media attached for the reopen; resolvedOrClosed defaults to null.
 */
data class ReopenViewState(
    val incidentUuid: String,
    val reopenReason: String?,
    val resolvedOrClosed: Boolean? = null,
    val contents: List<LorneTixActionUIModel>,
) {
    /** A reopen reason has been typed (the old fragment asks before leaving then). */
    val wasTextChanged: Boolean get() = !reopenReason.isNullOrEmpty()
}
