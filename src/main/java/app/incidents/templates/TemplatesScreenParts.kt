package app.incidents.templates

import android.content.DialogInterface
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.incident.replies.ReplyMessageDomainModel
import app.incident2.IncidentUpdater
import app.incident2.ZenroVelBuilderModel
import app.oneshot.ApiResult
import app.oneshot.OneShot

/*
 * The parts the reply templates screen and its view model call that the first commit lacks: its
 * top bar, the send callbacks of the footer button and the confirm dialog, and the names they use
 * for the API result, the one-shot event and the reply event.
 */

/** The screen's top bar: its title and a back button. */
@Composable
internal fun TopBar(onBackClick: () -> Unit) {
    TopAppBar(
        title = TemplatesComposableSingletons.emptyTextContent,
        navigationIcon = {
            IconButton(onClick = onBackClick, content = TemplatesComposableSingletons.leadingIconContent)
        },
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp,
    )
}

/** The footer button of a single template: sends that template. */
class SendIncidentReplyCallback(
    private val onSend: (ReplyMessageDomainModel) -> Unit,
    private val state: TemplatesViewState,
) : () -> Unit {
    override fun invoke() {
        state.templates.firstOrNull()?.let(onSend)
    }
}

/** The confirm dialog's Send button: sends the message the dialog asked about. */
class ConfirmSendClickListener(
    private val onConfirm: (ReplyMessageDomainModel) -> Unit,
    private val message: ReplyMessageDomainModel,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onConfirm(message)
    }
}

/** The confirm dialog's Cancel button: closes the dialog. */
class ConfirmDismissCallback : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/** The value of a successful fetch (null for an error). */
internal val <T> ApiResult<T>.value: T? get() = (this as? ApiResult.Success)?.data

/** The failure of a fetch (null for a success). */
internal val ApiResult<*>.error: Throwable? get() = (this as? ApiResult.Error)?.exception

/** The event's value the first time it is read, null after. */
internal fun <T> OneShot<T>.getContentIfNotHandled(): T? = take()

/** The reply to an incident as the view model names it: the incident's uuid and the reply. */
internal suspend fun IncidentUpdater.addTwitterReply(incidentUuid: String, comment: ZenroVelBuilderModel) =
    addTwitterReply(incidentUuid, comment)


/** Renamed name (stubs/NAMES.md) of the back icon's tint, read as Color: primary. */
internal fun Colors.g(): Color = primary
