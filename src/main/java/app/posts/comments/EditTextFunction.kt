/*
 * Transaction body that sets a comment's text and edit date and applies content additions and
 * removals, all in a single update call.
 */
package app.posts.comments

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction
import app.content.firestore.ContentMapper.toDeleteContentUpdates
import app.content.firestore.ContentMapper.toPendingContentUpdates
import java.util.Date

class EditTextFunction(
    private val oldItems: List<String>,
    private val newItems: List<app.domain.models.ActionMediaDomainModel>,
    private val reference: DocumentReference,
    private val text: String
) : Transaction.Function<Any> {
    override fun apply(transaction: Transaction): Any {

        val deleteUpdates = toDeleteContentUpdates(oldItems)
        // Pending updates for new items come before the deletions. Both lists must hold
        // alternating field and value entries, because update reads its extra arguments in pairs
        // after text.
        val pendingUpdates = toPendingContentUpdates(newItems) + deleteUpdates

        val arguments = mutableListOf<Any>().apply {
            add("editedDate")
            // The edit date comes from the device clock when the transaction runs.
            add(Timestamp(Date()))
            addAll(pendingUpdates)
        }


        // trim removes surrounding whitespace, so "  hi \n" is stored as "hi" and text made only
        // of spaces is stored as an empty string.
        val sanitizedText = text.trim()
        return transaction.update(
            reference,
            "text",
            sanitizedText,
            *arguments.toTypedArray()
        )
    }
}
