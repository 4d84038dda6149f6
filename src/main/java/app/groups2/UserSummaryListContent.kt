/*
 * Draws one member row of a lazy list, taking the user at the given index and wiring up the click
 * callback.
 */
package app.groups2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import net.cylerel.app.core.features.user.UserSummary
import usersummary.UserSummaryItem

@Composable
fun LazyItemScope.UserSummaryListContent(
    users: List<UserSummary>,
    onUserClick: (Long) -> Unit,
    index: Int
) {
    val element = users[index]

    // Keyed on onUserClick, so the wrapper is rebuilt only when the callback changes.
    val onClick = remember(onUserClick) { CreateGroupReference(onUserClick) }

    UserSummaryItem(
        element,
        false,
        false,
        onClick,
        null
    )
}
