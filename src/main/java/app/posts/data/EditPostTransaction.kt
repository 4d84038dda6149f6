/*
 * Firestore transaction body that rewrites a post's text and edit metadata and applies media
 * content changes in a single update.
 */
package app.posts.data

import app.content.firestore.ContentMapper
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction
import java.util.Date

class EditPostTransaction(
    private val removedLinks: List<String>,
    private val addedLinks: List<app.domain.models.ActionMediaDomainModel>,
    private val commentRef: DocumentReference,
    private val text: String,
    private val editorId: Long,
) : Transaction.Function<Transaction> {

    override fun apply(transaction: Transaction): Transaction {
        val deleteContentUpdates = ContentMapper.toDeleteContentUpdates(removedLinks)
        // Added-media updates come first, then deletions; the combined list is spread as varargs,
        // so it must hold alternating field and value entries.
        val pendingContentUpdates = ContentMapper.toPendingContentUpdates(addedLinks) +
                deleteContentUpdates
        // The stored text is trimmed, and a Firestore update fails if the document does not exist.
        return transaction.update(
            commentRef,
            "text", text.trim(),
            "editedDate", Timestamp(Date()),
            "lastUpdated", Timestamp(Date()),
            "lastUpdatedBy", editorId,
            *pendingContentUpdates.toTypedArray()
        )
    }
}
