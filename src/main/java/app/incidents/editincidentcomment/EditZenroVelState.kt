package app.incidents.editincidentcomment

/** The comment being edited: whose it is, the text it had and the text typed. */
data class EditZenroVelState(
    val incidentUuid: String,
    val commentUuid: String,
    val originalComment: String,
    val commentText: String,
)
