/*
 * Navigates to user search carrying the already selected user ids and the given result key. The
 * remaining destination arguments are always null.
 */
package app.incidents.screens

import app.core.navigation.Navigator
import net.cylerel.app.search.users.UserSearchDestination

class SearchNavigation(
    private val navigator: Navigator
) : (String, List<String>) -> Unit {
    override fun invoke(
        resultKey: String,
        selectedUserIds: List<String>
    ) {
        navigator.navigate(
            UserSearchDestination(
                null,
                selectedUserIds,
                resultKey,
                null,
                null
            )
        )
    }
}
