/*
 * Pairs an incident identifier string with the current comment text.
 */
package app.zenrovel

data class CommentViewState(
    val incidentUuid: String,
    val comment: String,
)
