/*
 * Turns a query's snapshot listener into a Flow that emits each result set. An error closes the
 * flow with that exception. Cancelling collection triggers awaitClose, which removes the listener
 * registration.
 */
package app.content.firestore

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.util.Executors
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun Query.toFlow() = callbackFlow<QuerySnapshot> {
    val listener = EventListener<QuerySnapshot> { snapshot, error ->
        if (error != null) {
            close(error)
            return@EventListener
        }
        // trySend is non-blocking, so a snapshot arriving while the buffer is full is lost.
        if (snapshot != null) trySend(snapshot)
    }

    val registration = addSnapshotListener(
        Executors.BACKGROUND_EXECUTOR,
        listener
    )

    awaitClose { registration.remove() }
}
