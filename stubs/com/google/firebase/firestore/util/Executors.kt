// Stand-in (Firebase Firestore is not served here): the executor the app hands to snapshot
// listeners. The in-memory store calls listeners on the thread that made the change.
package com.google.firebase.firestore.util

import java.util.concurrent.Executor

object Executors {
    @JvmField
    val BACKGROUND_EXECUTOR: Executor = Executor { it.run() }
}
