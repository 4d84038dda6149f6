package net.cylerel.app.incidentsearch

import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.NavigationResultStore

// What IncidentSearchDestination reads of the result store and of a user result that neither
// declares (another version of both).

/** Leaves [value] in the store under [key] (the store's setResult, arguments the other way round). */
fun NavigationResultStore.set(value: Any?, key: String) = setResult(key, value)

/**
 * Which filter a picked user is for. The user search hands its result back under the key it was
 * opened with; a result read under "USER_RESULT" carries no other, so it fills the user-tagged
 * filter (the destination's last branch).
 */
val NavigationArgs.UserResult.key: String get() = "USER_RESULT"
