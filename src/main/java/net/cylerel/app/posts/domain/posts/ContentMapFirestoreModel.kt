package net.cylerel.app.posts.domain.posts

import app.domain.models.ActionMediaDomainModel
import com.google.firebase.Timestamp
import net.cylerel.app.core.enums.content.ContentStatus

data class ContentMapFirestoreModel(
    val media: List<ActionMediaDomainModel>
){
    fun asMap(): Map<String, Any> = run {
        // The clock is read once, so every item is offset from the same instant. For example,
        // index 0 keeps it exactly and index 2 gets it minus 2 seconds, with the nanoseconds
        // unchanged.
        val timestamp = Timestamp.now()
        media.mapIndexed { index, actionMediaDomainModel ->
            // Each item is dated one second earlier than the one before it
            val imageTimeStamp = Timestamp(timestamp.seconds - index.toLong(), timestamp.nanoseconds)
            // Entries are keyed by uuid, so if two items share a uuid, toMap keeps the later one.
            // The uuid is also passed as the url of both the preview and the original, each marked
            // PENDING.
            actionMediaDomainModel.uuid to hashMapOf(
                "capturedDate" to Timestamp(actionMediaDomainModel.capturedDate),
                "hasPOP" to actionMediaDomainModel.hasPop,
                "preview" to ContentFirestoreModel(actionMediaDomainModel.uuid, imageTimeStamp, ContentStatus.PENDING).asMap(),
                "original" to ContentFirestoreModel(actionMediaDomainModel.uuid,  imageTimeStamp, ContentStatus.PENDING).asMap()
            )
        }.toMap()
    }
}
