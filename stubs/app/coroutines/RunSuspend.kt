package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Renamed name (see stubs/NAMES.md): kotlinx.coroutines.coroutineScope (UserRepository runs the user's sync in it). */
suspend fun <R> runSuspend(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
