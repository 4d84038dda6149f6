/*
 * Shows a searchable list of per-user device states with Jetpack Compose. DeviceStateRoute
 * collects the view model's UI state and passes it, together with retry and query callbacks, to
 * DeviceStateContent, which holds no state of its own. DeviceStateContent draws a search field
 * above one of four bodies chosen from the state: a spinner, a retry prompt, an empty message or a
 * lazy list. Each list item is a UserDeviceStateCard that stacks one DeviceStateCard per device
 * state. Each DeviceStateCard shows its optional fields and a StatusRow for each flag that is not
 * null.
 */
package app.devicestate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.buttonShape
import app.ui.screenModifier
import app.util.formatDateTime
import app.util.toDateTime
import net.cylerel.app.R
import net.cylerel.app.core.network.model.devicestate.DeviceStateApiModel
import net.cylerel.app.core.network.model.devicestate.UserDeviceStateApiModel
import org.koin.androidx.compose.koinViewModel

/**
 * Groups the screen's composables in one object, so callers reach them as DeviceStateScreens.X.
 */
object DeviceStateScreens {
    @Composable
    fun DeviceStateRoute(
        navigateBack: () -> Unit,
        modifier: Modifier = Modifier,
        viewModel: DeviceStateViewModel = koinViewModel(),
    ) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // each new emitted state recomposes the content below.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The view model's methods are passed as plain function references, so DeviceStateContent
        // can be driven by any state and callbacks without a view model.
        DeviceStateContent(
            state = state,
            onBackClick = navigateBack,
            onRetry = viewModel::retry,
            onQueryUpdated = viewModel::updateQuery,
            modifier = modifier,
        )
    }

    /**
     * Takes all data through state and reports user actions only through the three callbacks; it
     * keeps no state of its own.
     */
    @Composable
    fun DeviceStateContent(
        state: ChatEntry,
        onBackClick: () -> Unit,
        onRetry: () -> Unit,
        onQueryUpdated: (String) -> Unit,
        modifier: Modifier,
    ) {
        Scaffold(
            modifier = screenModifier(16, modifier, null),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.chat_action)) },
                    navigationIcon = {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.chat_back),
                            modifier = Modifier.clickable(onClick = onBackClick),
                        )
                    },
                )
            },
        ) { scaffoldPadding: PaddingValues ->
            Column(
                modifier = Modifier.fillMaxSize().padding(scaffoldPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The field is controlled: it always shows state.query. Each keystroke goes to
                // onQueryUpdated, so typed text appears only after the view model emits a state
                // that holds the new query.
                TextField(
                    value = state.query,
                    onValueChange = onQueryUpdated,
                    label = { Text(stringResource(R.string.search_devices_label)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )

                // Branch order sets priority. If isLoading is true and error is also set, the
                // spinner wins. If error is set and the list is not empty, the retry prompt
                // replaces the list. The list shows only when it is not loading, has no error and
                // holds at least one entry.
                when {
                    state.isLoading -> LoadingIndicator()
                    state.error != null -> RetryButton(
                        onClick = onRetry,
                    )
                    state.userDeviceStates.isEmpty() -> EmptyState()
                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // No key is given, so the lazy list identifies items by their position
                        // rather than by content.
                        items(
                            items = state.userDeviceStates,
                        ) { userDeviceState ->
                            UserDeviceStateCard(model = userDeviceState)
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one device state as a rounded surface block. The label line always shows and reads
     * empty when label is null. The last-used and provider lines appear only when those fields are
     * not null.
     */
    @Composable
    fun DeviceStateCard(model: DeviceStateApiModel, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colors.surface)
                .padding(12.dp),
        ) {
            Text(
                text = model.label ?: "",
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.subtitle1,
            )
            // The timestamp is converted by toDateTime, formatted by formatDateTime and inserted
            // into the devicestate_last_used format string.
            model.lastUsedTimestamp?.let { lastUsed ->
                Text(
                    text = stringResource(
                        R.string.devicestate_last_used,
                        formatDateTime(toDateTime(lastUsed), true),
                    ),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body2,
                )
            }
            // The provider name is inserted as the argument of the devicestate_provider format
            // string.
            model.providerName?.let { provider ->
                Text(
                    text = stringResource(R.string.devicestate_provider, provider),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.body2,
                )
            }
            Column(
                modifier = modifier.padding(top = 8.dp).fillMaxWidth(),
            ) {
                // Each of the three flags gets a row only when it is not null. A null flag hides
                // its row instead of showing a negative value. For example, connected = false
                // shows a row, while connected = null shows nothing.
                model.connected?.let { connected ->
                    StatusRow(
                        icon = R.drawable.chat_icon_category_assistant,
                        label = stringResource(R.string.devicestate_user_connected),
                        value = connected,
                    )
                }
                model.available?.let { available ->
                    StatusRow(
                        icon = R.drawable.message_dark,
                        label = stringResource(R.string.devicestate_user_available),
                        value = available,
                    )
                }
                model.active?.let { active ->
                    StatusRow(
                        icon = R.drawable.delivery_channel_email,
                        label = stringResource(R.string.devicestate_user_active),
                        value = active,
                    )
                }
            }
        }
    }

    /**
     * Wraps every device state of one user in a single Card. An empty deviceStates list still
     * draws the Card, holding only its 12dp padding.
     */
    @Composable
    fun UserDeviceStateCard(model: UserDeviceStateApiModel, modifier: Modifier = Modifier) {
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(8.dp)),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
            ) {
                // Every device state is composed eagerly inside the one lazy item, so a user with
                // many states builds all of their cards at once.
                model.deviceStates.forEach { deviceState ->
                    DeviceStateCard(model = deviceState)
                }
            }
        }
    }

    /**
     * The icon parameter is a drawable resource id, and painterResource loads it. value decides
     * both the wording and the colour of the trailing text.
     */
    @Composable
    fun StatusRow(
        icon: Int,
        label: String,
        value: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.fillMaxWidth().padding(top = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription makes the icon decorative, so accessibility services read
            // only the label and value texts.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colors.onSurface,
            )
            Text(
                text = label,
                modifier = Modifier.padding(start = 4.dp, end = 6.dp),
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body2,
            )
            // true shows the yes string in the theme's primary colour, and false shows the no
            // string in the error colour.
            Text(
                text = if (value) {
                    stringResource(R.string.devicestate_status_yes)
                } else {
                    stringResource(R.string.devicestate_status_no)
                },
                color = if (value) {
                    MaterialTheme.colors.primary
                } else {
                    MaterialTheme.colors.error
                },
                style = MaterialTheme.typography.body2,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    /**
     * Shown when the list is empty and there is no loading or error. The message is centred across
     * the full width.
     */
    @Composable
    fun EmptyState() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.devicestate_empty),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.onSurface,
            )
        }
    }

    /**
     * A fixed 48dp spinner, centred horizontally, with no progress value, so it spins indefinitely
     * until loading ends.
     */
    @Composable
    fun LoadingIndicator() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.width(48.dp).height(48.dp),
                strokeWidth = 4.dp,
            )
        }
    }

    /**
     * Shown when state.error is not null. It offers a button that calls back into the view model's
     * retry.
     */
    @Composable
    fun RetryButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.devicestate_empty),
                modifier = modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.onSurface,
            )
            // The click runs onClick at the time of the tap, and only on a tap, never during
            // composition.
            TextButton(
                onClick = { onClick() },
                modifier = modifier.padding(horizontal = 12.dp).wrapContentWidth().padding(top = 16.dp),
                shape = MaterialTheme.shapes.buttonShape,
            ) {
                Text(stringResource(R.string.devicestate_retry))
            }
        }
    }
}
