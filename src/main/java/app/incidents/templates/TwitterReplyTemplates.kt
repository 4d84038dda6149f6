/*
 * Wires up the Twitter reply templates screen. TwitterReplyTemplatesScreen gets the view model
 * through Koin, passing the incident arguments. It turns the view model's state flow and
 * reply-sent LiveData into Compose values and hands them to TwitterReplyTemplatesContent. That
 * composable draws a scaffold with a top bar and the templates body, and navigates back once a
 * sent reply is reported.
 */
package app.incidents.templates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.incident.replies.ReplyMessageDomainModel
import app.ui.design.IncidentScaffold
import app.ui.design.LocalContentColorValue
import app.ui.layout.paddingModifier
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun TwitterReplyTemplatesScreen(
    args: NavigationArgs.IncidentArgs,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: TwitterReplyTemplatesViewModel = koinViewModel(
        parameters = { parametersOf(args) }
    ),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val replySentOneShot = viewModel.replySent.observeAsState()
    // When replySent has not been given a value yet, the safe call yields null, so the content
    // sees null rather than false.
    val replySentValue = replySentOneShot.value?.getContentIfNotHandled()

    TwitterReplyTemplatesContent(
        state = uiState,
        onSendReply = viewModel::sendIncidentReply,
        replySent = replySentValue,
        onBackClick = navigateBack,
        modifier = modifier
    )
}

@Composable
internal fun TwitterReplyTemplatesContent(
    state: TemplatesViewState,
    onSendReply: (ReplyMessageDomainModel) -> Unit,
    replySent: Boolean?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on replySent, so the effect restarts whenever that value changes. Only true calls
    // onBackClick; null or false do nothing.
    LaunchedEffect(key1 = replySent) {
        if (replySent == true) onBackClick()
    }

    IncidentScaffold(
        modifier = paddingModifier(16, modifier, null),
        topBar = { TopBar(onBackClick) },
        content = { paddingValues -> ScreenContentLambda(state, onSendReply)(paddingValues) },
        contentColor = LocalContentColorValue.current.color
    )
}
