/*
 * Describes one stored content item as a url, a timestamp and a status, and flattens it to a map
 * with the url under fullUrl.
 */
package net.cylerel.app.posts.domain.posts

import com.google.firebase.Timestamp
import net.cylerel.app.core.enums.content.ContentStatus

data class ContentFirestoreModel(
    val url: String,
    val date: Timestamp,
    val contentStatus: ContentStatus
) {
    fun asMap(): Map<String, Any> {
        return hashMapOf(
            "fullUrl" to url,
            "date" to date,
            "contentStatus" to contentStatus.name
        )
    }
}
