/*
 * Holds a comment's fields and flattens them into a string-keyed map for Firestore. The date
 * becomes a Firebase Timestamp, enums are stored by name, and the nested contents go through
 * ContentMapFirestoreModel.asMap.
 */
package net.cylerel.app.posts.domain.comments

import com.google.firebase.Timestamp
import net.cylerel.app.core.enums.EntityType
import net.cylerel.app.core.enums.posts.CommentType
import net.cylerel.app.posts.domain.posts.ContentMapFirestoreModel
import java.util.Date

data class CommentModel(
    val text: String,
    val createdBy: Long,
    val createdDate: Date,
    val type: CommentType,
    val contents: ContentMapFirestoreModel,
    val deleted: Boolean,
    var entityType: EntityType = EntityType.NONE
) {
    fun asMap(): Map<String, Any> {
        val map = hashMapOf<String, Any>(
            "text" to text,
            "createdBy" to createdBy,
            "createdDate" to Timestamp(createdDate),
            "type" to type.name,
            "contents" to contents.asMap(),
            "deleted" to deleted,
        )
        // The entityType key is written only when the value is not NONE, so a comment left at the
        // default produces a map without that key.
        if (entityType != EntityType.NONE) {
            map["entityType"] = entityType.name
        }
        return map
    }
}
