/*
 * Transaction body that writes data to one document with set, replacing whatever the document held
 * before.
 */
package app.posts.comments

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction

class SetDocumentFunction(
    private val reference: DocumentReference,
    private val data: Map<String, Any?>,
) : Transaction.Function<Any?> {
    override fun apply(transaction: Transaction): Any? =
        transaction.set(reference, data)
}
