package banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

/**
 * The connection diagnostics dialog of the tab shell: the connection state ([title], [message]),
 * the server and session it is about, [details] for support, and the actions that mend a
 * connection: retry, restart the sync service, clear the cache, sync now, send logs, reset the
 * send queue, copy the diagnostics, report a problem. [extraContent] is shown under the details
 * when given.
 */
@Composable
fun ConnectionDialog(
    title: String,
    message: String,
    server: String,
    session: String,
    details: String,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onRestartService: () -> Unit,
    onClearCache: () -> Unit,
    onSyncNow: () -> Unit,
    onSendLogs: () -> Unit,
    onResetQueue: () -> Unit,
    onCopyDiagnostics: () -> Unit,
    onReportProblem: () -> Unit,
    extraContent: (@Composable () -> Unit)?,
    modifier: Modifier?,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        title = { Text(title) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(message, style = MaterialTheme.typography.body1)
                Text(stringResource(R.string.diagnostics_server, server), Modifier.padding(top = 8.dp))
                Text(stringResource(R.string.diagnostics_session, session))
                Text(details, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.caption)
                extraContent?.invoke()
                val actions = listOf(
                    R.string.diagnostics_retry to onRetry,
                    R.string.diagnostics_restart_service to onRestartService,
                    R.string.diagnostics_clear_cache to onClearCache,
                    R.string.diagnostics_sync_now to onSyncNow,
                    R.string.diagnostics_send_logs to onSendLogs,
                    R.string.diagnostics_reset_queue to onResetQueue,
                    R.string.diagnostics_copy to onCopyDiagnostics,
                    R.string.diagnostics_report_problem to onReportProblem,
                )
                actions.forEach { (label, action) ->
                    TextButton(onClick = action, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label)) }
                }
            }
        },
        buttons = {
            TextButton(onClick = onDismiss, modifier = Modifier.padding(8.dp)) { Text(stringResource(R.string.shell_close)) }
        },
    )
}
