/*
 * Shows the emergency alert picker. The route collects the view model's state and passes it, with
 * view-model method references, to a content composable that sees only plain values and lambdas. A
 * tapped card sends its text to onRetry and the button calls onTextChanged. Once state.success
 * becomes true, the content calls onBack by itself. AlertCard draws one option and adds a yellow
 * tick on black when that option is selected.
 */
package app.emergency.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import net.cylerel.app.R

@Composable
fun EmergencyAlertRoute(
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EmergencyAlertViewModel = koinViewModel()
) {
    // Collection stops while the lifecycle is below STARTED, and the delegate recomposes the route
    // on every new state value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // onRetry is bound to selectAlert and onTextChanged to broadcastAlert, so the content never
    // touches the view model directly.
    EmergencyAlertContent(
        state = state,
        onRetry = viewModel::selectAlert,
        onTextChanged = viewModel::broadcastAlert,
        onBack = { navigateBack() },
        modifier = modifier
    )
}

@Composable
fun EmergencyAlertContent(
    state: EmergencyAlertViewState,
    onRetry: (String) -> Unit,
    onTextChanged: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {

    // 監聽 success 為 true 時自動返回
    LaunchedEffect(state.success) {
        // The effect also runs on first composition and after success returns to false, and this
        // guard keeps those runs from navigating away. While success stays true the key does not
        // change, so onBack is not called again.
        if (state.success) {
            onBack()
        }
    }

    // The top bar is transparent, so the primaryVariant background shows behind the back button.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_headphone_back_btn),
                            contentDescription = "Back",
                            tint = Color.White,
                            modifier = Modifier
                                .padding(start = 16.dp, end = 8.dp)
                        )
                    }
                },
                backgroundColor = Color.Transparent
            )
        },
        backgroundColor = MaterialTheme.colors.primaryVariant,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(16.dp)
            ) {
                Text(
                    text = "Please select the type of Emergency Alert you would like to broadcast.",
                    style = MaterialTheme.typography.body1,
                    color = Color(0xFFB3D4FC),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Selection is matched by string equality. A null selectedAlert highlights no
                // card, and two equal option texts would both show as selected.
                state.alertOptions.forEach { alert ->
                    AlertCard(alert = alert, selected = alert == state.selectedAlert, onClick = {
                        onRetry(alert)
                    })
                    // This spacer follows every card, including the last, so the gap above the
                    // button is 8 + 16 = 24dp.
                    Spacer(modifier = Modifier.height(8.dp))
                }

                Spacer(modifier = Modifier.height(16.dp))

                // The button stays disabled until a card has set selectedAlert, so broadcasting
                // cannot start from here with nothing chosen.
                Button(
                    onClick = onTextChanged,
                    enabled = state.selectedAlert != null,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = "Broadcast Alert")
                }
            }
        }
    )
}

@Composable
fun AlertCard(
    alert: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (selected) {

        // The 4dp padding sits outside the clip, and clip comes before clickable and background,
        // so the ripple and the black fill both follow the rounded shape. The Int argument gives
        // corners of 30 percent.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(4.dp)
                .clip(RoundedCornerShape(30))
                .clickable { onClick() }
                .background(Color.Black),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding is start 16, top 0 and end 8. With the 26dp icon, the text starts 16 + 26 +
            // 8 = 50dp inside the card and needs no start padding of its own.
            Icon(
                painter = painterResource(id = R.drawable.ic_send_alert_tick),
                contentDescription = null,
                tint = Color.Yellow,
                modifier = Modifier
                    .padding(16.dp, 0.dp, 8.dp)
                    .size(26.dp)
            )
            Text(
                text = alert,
                style = MaterialTheme.typography.body1,
                color = Color.White,
                modifier = Modifier
                    .padding(0.dp, 16.dp, 24.dp, 16.dp)
                    .wrapContentHeight(),
            )
        }

    } else {
        Row(
            modifier = modifier
                .wrapContentHeight()
                .padding(4.dp)
                .clip(RoundedCornerShape(30))
                .clickable { onClick() }
                .background(MaterialTheme.colors.secondaryVariant),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without an icon the text gets 24dp on both sides and 16dp above and below, which
            // matches the vertical padding of the selected card.
            Text(
                text = alert,
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.primaryVariant,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(24.dp, 16.dp),
            )
        }
    }

}
