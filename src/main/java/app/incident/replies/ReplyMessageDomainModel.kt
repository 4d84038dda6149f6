/*
 * Holds one reply message of a template: its id, its text and its language code.
 */
package app.incident.replies

data class ReplyMessageDomainModel(
    val id: Long,
    val message: String,
    val language: String
)
