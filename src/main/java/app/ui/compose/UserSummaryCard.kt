/*
 * Draws a user as a surface filled with the theme's list-item color and holding the user's avatar
 * content, circular and flat unless render is given another shape or elevation. invoke forwards to
 * render with those defaults.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel

import theme.listItem

object UserSummaryCard {
    /** The callers' form: `UserSummaryCard(user, modifier)`. */
    @Composable
    operator fun invoke(user: UserSummaryDomainModel, modifier: Modifier) = render(user, modifier)

    /**
     * Shape and elevation can be changed only by calling render directly, since invoke does not
     * pass them.
     */
    @JvmStatic
    @Composable
    fun render(
        user: UserSummaryDomainModel,
        modifier: Modifier,
        shape: Shape = CircleShape,
        elevation: Dp = 0.dp,
    ) {
        // Only a user that is a UserSummary with highlighted set gets the 1 dp primary-colored
        // outline. Any other UserSummaryDomainModel, or a UserSummary that is not highlighted,
        // gets no border.
        Surface(
            modifier = modifier,
            shape = shape,
            color = MaterialTheme.colors.listItem(),
            // Highlighted users get a thin outline
            border =
                if ((user as? UserSummary)?.highlighted == true) {
                    BorderStroke(1.dp, MaterialTheme.colors.primary)
                } else {
                    null
                },
            elevation = elevation,
            content = {
                UserAvatarContent(
                    user,
                )(currentComposer, 0)
            },
        )
    }
}
