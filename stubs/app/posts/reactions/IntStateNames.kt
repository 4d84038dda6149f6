// Renamed-name hand-on (not project code): in app.posts.reactions (UserReactionsKt.kt) R8's
// `selectedTab.o()` is IntState's intValue.
package app.posts.reactions

import androidx.compose.runtime.IntState

fun IntState.o(): Int = intValue
