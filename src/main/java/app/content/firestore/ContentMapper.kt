/*
 * Converts raw Firestore field maps into domain lists, and builds field-update argument lists for
 * the "contents" map. Content entries and poll options are sorted with their comparators before
 * mapping. Reaction arrays become four fixed summaries. The two update builders return alternating
 * FieldPath and value elements, which fits the path/value pairs of Firestore's update(FieldPath,
 * Object, Object...). The object keeps no state between calls.
 */
package app.content.firestore

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FieldValue
import app.sync3.ContentDomainModelFactory
import app.domain.models.ActionMediaDomainModel
import app.domain.models.FullPostContentDomainModel
import app.domain.models.PollOptionDomainModel
import app.domain.models.ReactionSummary
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.enums.posts.ReactionType
import org.joda.time.DateTime

object ContentMapper {

    /**
     * A null map yields an empty list, and each entry key becomes the uuid. A missing or
     * non-HashMap "preview" or "original" sub-map leaves its URL and MIME type null and passes
     * null to ContentStatus.fromValue.
     */
    fun toContentEntries(map: Map<String, Any?>?): List<FullPostContentDomainModel> {
        if (map == null) return emptyList()
        return map.entries.sortedWith(ContentEntryComparator()).map { collection ->
            @Suppress("UNCHECKED_CAST")
            val original = collection.value as Map<String, Any?>
            @Suppress("UNCHECKED_CAST")
            val originalMap = original["original"] as? HashMap<String, Any?>
            val preview = original["preview"] as? HashMap<String, Any?>

            FullPostContentDomainModel(
                uuid = collection.key as String,
                content = ContentDomainModelFactory.create(
                    previewFullUrl = preview?.get("fullUrl") as? String?,
                    previewMimeType = preview?.get("mimeType") as? String?,
                    previewContentStatus = ContentStatus.fromValue(preview?.get("contentStatus") as? String),
                    fullUrl = originalMap?.get("fullUrl") as? String?,
                    fullMimeType = originalMap?.get("mimeType") as? String?,
                    fullContentStatus = ContentStatus.fromValue(originalMap?.get("contentStatus") as? String),
                ),
            )
        }
    }

    fun toPollOptions(map: Map<String, Any?>?): List<PollOptionDomainModel> {
        if (map == null) return emptyList()
        // mapNotNull drops any option whose value is not a HashMap. A missing label becomes "" and
        // a missing order becomes 0.
        return map.entries.sortedWith(PollEntryComparator()).mapNotNull { collection ->
            @Suppress("UNCHECKED_CAST")
            val optionMap = collection.value as? HashMap<String, Any?> ?: return@mapNotNull null
            PollOptionDomainModel(
                label = optionMap["label"] as? String ?: "",
                order = (optionMap["order"] as? Long ?: 0L).toInt(),
                votedBy = optionMap["votedBy"] as? List<Long> ?: emptyList(),
                0.0f,
                false,
            )
        }
    }

    /**
     * Only the four listed keys are read and any other key is ignored. A null map or an absent key
     * gives an empty list, and a present non-list value throws ClassCastException. For example,
     * LIKE = [5, 7] with currentUserUid 7 gives a LIKE total of 2 with isInteractedByCurrentUser
     * true, while the other three types get 0 and false.
     */
    fun toReactionSummaries(
        currentUserUid: Long,
        map: Map<String, Any?>?,
    ): Map<ReactionType, ReactionSummary> {
        val likesUids = (map?.get("LIKE") ?: emptyList<Long>()) as List<Long>
        val happyUids = (map?.get("HAPPY") ?: emptyList<Long>()) as List<Long>
        val clapUids = (map?.get("CLAP") ?: emptyList<Long>()) as List<Long>
        val thinkingUids = (map?.get("THINKING") ?: emptyList<Long>()) as List<Long>

        return mapOf(
            ReactionType.LIKE to ReactionSummary(
                totalAmount = likesUids.size,
                userIds = likesUids,
                isInteractedByCurrentUser = likesUids.contains(currentUserUid),
            ),
            ReactionType.HAPPY to ReactionSummary(
                totalAmount = happyUids.size,
                userIds = happyUids,
                isInteractedByCurrentUser = happyUids.contains(currentUserUid),
            ),
            ReactionType.CLAP to ReactionSummary(
                totalAmount = clapUids.size,
                userIds = clapUids,
                isInteractedByCurrentUser = clapUids.contains(currentUserUid),
            ),
            ReactionType.THINKING to ReactionSummary(
                totalAmount = thinkingUids.size,
                userIds = thinkingUids,
                isInteractedByCurrentUser = thinkingUids.contains(currentUserUid),
            ),
        )
    }

    /**
     * Each action adds a path to contents.<uuid> followed by its value map, so n actions give 2n
     * elements. Both the preview and the original start as PENDING and use the uuid as their
     * fullUrl.
     */
    fun toPendingContentUpdates(contents: List<ActionMediaDomainModel>): List<Any> {
        if (contents.isEmpty()) return emptyList()
        val results = mutableListOf<Any>()
        contents.forEachIndexed { index, action ->
            results.add(FieldPath.of("contents", action.uuid))
            results.add(
                hashMapOf(
                    "capturedDate" to Timestamp(action.capturedDate),
                    "hasPOP" to action.hasPop,
                    "preview" to hashMapOf(
                        "fullUrl" to action.uuid,
                        "contentStatus" to "PENDING",
                        "date" to Timestamp(DateTime().plusDays(index).toDate())
                    ),
                    "original" to hashMapOf(
                        "fullUrl" to action.uuid,
                        "contentStatus" to "PENDING",
                        "date" to Timestamp(DateTime().plusDays(index).toDate())
                    ),
                )
            )
        }
        return results
    }

    /**
     * Each uuid gives the path contents.<uuid> followed by FieldValue.delete(), which removes that
     * key; 3 uuids give 6 elements. FieldPath.of keeps a uuid containing dots as a single segment.
     */
    fun toDeleteContentUpdates(contentUuids: List<String>): List<Any> {
        if (contentUuids.isEmpty()) return emptyList()
        val results = mutableListOf<Any>()
        contentUuids.forEach { uuid ->
            results.add(FieldPath.of("contents", uuid))
            results.add(FieldValue.delete())
        }
        return results
    }
}
