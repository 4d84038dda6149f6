/*
 * Groups a reply template's id and name with its list of language-tagged messages.
 */
package app.incident.replies

data class TwitterReplyTemplateDomainModel(
    val id: Long,
    val name: String,
    val messages: List<ReplyMessageDomainModel>
)
