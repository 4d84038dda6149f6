/*
 * Identifies a page by numeric id and uuid, with an optional title.
 */
package app.form.state

data class PageDomainModel(
    val id: Long,
    val uuid: String,
    val title: String?
)
