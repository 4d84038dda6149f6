/*
 * Turns a document's snapshot listener into a Flow. Each collection registers a listener on
 * Firestore's background executor and emits each non-null snapshot. The flow ends with the first
 * error, and the listener is removed when collection stops.
 */
package app.content.firestore

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.util.Executors
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun DocumentReference.toFlow() = callbackFlow<DocumentSnapshot> {
    val listener = EventListener<DocumentSnapshot> { snapshot, error ->
        if (error != null) {
            close(error)
            return@EventListener
        }
        // trySend never blocks the callback; when the channel buffer is full, this snapshot is
        // dropped.
        if (snapshot != null) trySend(snapshot)
    }

    val registration = addSnapshotListener(
        Executors.BACKGROUND_EXECUTOR,
        listener
    )

    awaitClose { registration.remove() }
}
