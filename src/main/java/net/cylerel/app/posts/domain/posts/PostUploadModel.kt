/*
 * Turns a post's fields into a string-keyed map for upload, converting dates to Firebase
 * Timestamps and the source enum to its name. Optional parts are added only when present: contents
 * when its own map is non-empty, the poll end date when set, and poll options when at least one
 * exists. Poll options are sorted with PollOptionComparator and keyed by their order as a string.
 */
package net.cylerel.app.posts.domain.posts

import com.google.firebase.Timestamp
import java.util.Date
import net.cylerel.app.core.enums.posts.PostSource
import app.posts.data.PollOptionComparator
import app.posts.data.PollOptions

data class PostUploadModel(
    val text: String,
    val source: PostSource,
    val createdBy: Long,
    val linkedUsers: List<Long>,
    val createdDate: Date,
    val lastUpdated: Date,
    val lastUpdatedBy: Long,
    val deleted: Boolean,
    val contents: ContentMapFirestoreModel,
    val hasPoll: Boolean,
    val pollEndDate: Date?,
    val pollOptions: PollOptions?
) {
    fun asMap(): Map<String, Any> {
        val map = hashMapOf<String, Any>()
        map["text"] = text
        map["source"] = source.name
        map["createdBy"] = createdBy
        map["linkedUsers"] = linkedUsers
        map["deleted"] = deleted
        map["createdDate"] = Timestamp(createdDate)
        map["lastUpdated"] = Timestamp(lastUpdated)
        map["lastUpdatedBy"] = lastUpdatedBy

        // An empty contents map leaves the key out entirely rather than storing an empty map.
        contents.asMap().takeIf { it.isNotEmpty() }?.let { map["contents"] = it }

        map["hasPoll"] = hasPoll
        // hasPoll is always written, even when no end date or options follow.
        pollEndDate?.let { map["pollEndDate"] = Timestamp(it) }

        pollOptions?.let { poll ->
            // Poll options keyed by their order, each starting with no votes
            val pollOptionsMap = poll.options
                .sortedWith(PollOptionComparator<Any>())
                .associate { option ->
                    option.order.toString() to hashMapOf(
                        "label" to option.label,
                        "order" to option.order,
                        "count" to 0L,
                        "votedBy" to emptyList<Long>()
                    )
                }

            // For orders 0 and 1 the keys are "0" and "1"; if two options share an order,
            // associate keeps the later one in sorted order.
            if (pollOptionsMap.isNotEmpty()) {
                map["pollOptions"] = pollOptionsMap
            }
        }

        return map
    }
}
