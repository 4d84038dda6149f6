package app.incident.comments

/** Where an incident's comments are read back from (the edit comment screen loads the text it edits). */
interface CommentSource {

    /** The text of the comment [commentUuid] on the incident [incidentUuid]; null when there is none. */
    suspend fun loadComment(incidentUuid: String, commentUuid: String): String?
}
