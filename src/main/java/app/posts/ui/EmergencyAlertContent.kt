/*
 * Shows a tappable banner for the current emergency alert. The alert comes from an injected view
 * model, whose stream is collected with lifecycle awareness. While an alert is present, the row
 * shows its title on the left and a DETAILS label at the end. Tapping anywhere on the row
 * navigates to the details route carrying that alert. While the stream holds null, nothing is
 * drawn.
 */
package app.posts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.LocalNavigator
import app.navigation.currentOrThrow
import app.tabroot.EmergencyAlertViewModel
import app.theme.LocalContentColor
import app.theme.LocalTypography
import app.theme.Text
import org.koin.compose.koinInject

/**
 * The caller's modifier comes first in the chain, so click handling, background and padding are
 * added after it and cover the whole padded row.
 */
@Composable
fun EmergencyAlertDetails(
    modifier: Modifier = Modifier
) {
    // The navigator to switch the routes.
    val navigator = LocalNavigator.currentOrThrow

    val alertViewModel = koinInject<EmergencyAlertViewModel>()
    // The active alert; nothing is shown while there is none.
    val alert = alertViewModel.currentAlert.collectAsStateWithLifecycle().value

    alert?.let {
        // Setting indication to null removes the press ripple, and remembering the interaction
        // source keeps one instance across recompositions.
        Row(
            modifier = modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // The route carries the alert read in this composition, so a tap opens
                    // whichever alert was on screen at that moment.
                    navigator.navigate(
                        RouteNavEmergencyAlertDetails(
                            alert = alert
                        )
                    )
                }
                .background(LocalContentColor.current.background)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A long title wraps to at most two lines and is then cut with an ellipsis.
            Text(
                modifier = Modifier,
                text = "Emergency Alert \"${alert.title}\"",
                color = LocalContentColor.current.content,
                style = LocalTypography.current.body1,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The weighted spacer takes the leftover width, which pushes the DETAILS label to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                modifier = Modifier,
                text = "DETAILS",
                color = LocalContentColor.current.content,
                style = LocalTypography.current.body1,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }

}
