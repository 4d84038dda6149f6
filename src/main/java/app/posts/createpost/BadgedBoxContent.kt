/*
 * Draws a badge showing the supplied count, coloured by whether the CreatePostViewModel NO_USERS
 * error is present in state.errors.
 */
package app.posts.createpost

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.ThemeColors

class BadgedBoxContent(
    val state: CreatePostViewState,
    val count: Int,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(p1: BoxScope) {
        val errors = state.errors
        // Nothing is drawn when no user or group is selected and NO_USERS is absent. When NO_USERS
        // is present, the badge shows even with empty selections; otherwise any selection gives
        // the disabled colour.
        if (state.userIds.isEmpty() && state.groupIds.isEmpty() && !errors.contains(CreatePostViewModel.ErrorType.NO_USERS)) return
        val color = if (errors.contains(CreatePostViewModel.ErrorType.NO_USERS)) {
            MaterialTheme.colors.b()
        } else {
            ThemeColors.disabledColor(MaterialTheme.colors)
        }
        Badge(
            backgroundColor = color,
            contentColor = MaterialTheme.colors.e(),
            content = BadgeCountLabel(count)
        )
    }

}
