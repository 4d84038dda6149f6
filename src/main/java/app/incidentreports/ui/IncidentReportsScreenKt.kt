/*
 * Builds the incident-report screen in Compose, plus two helpers that start other apps.
 * IncidentReportScreen gets IncidentReportsViewModel from Koin with the navigation args, collects
 * its uiState and isCreatingReport flows, and passes them with the view model's actions to
 * IncidentReportContent. That content ties report sync to the lifecycle (start on resume, stop on
 * pause) and shows a toast when report creation failed. It also lays out a scaffold with a back
 * button around IncidentReportList. openUrl and shareText start ACTION_VIEW and ACTION_SEND
 * activities.
 */
package app.incidentreports.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.oneshot.OneShot
import layout.contentPadding
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so values
 * emitted in the background are picked up when the screen returns.
 */
@Composable
fun IncidentReportScreen(
    args: NavigationArgs.ViewIncidentReportArgs,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    viewModel: IncidentReportsViewModel =
        koinViewModel(parameters = { parametersOf(args) }),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarShown by viewModel.isCreatingReport.collectAsStateWithLifecycle()

    IncidentReportContent(
        state = uiState,
        errorCreatingReport = snackbarShown,
        onCreateReport = viewModel::createIncidentReport,
        onShowOtherReports = viewModel::showOtherReports,
        onBackClick = navigateBack,
        lifecycleOwner = lifecycleOwner,
        onStartSync = viewModel::startReportSync,
        onStopSync = viewModel::stopReportSync,
        modifier = modifier,
    )
}

@Composable
fun IncidentReportContent(
    state: IncidentDetailsRouteRecomposer,
    errorCreatingReport: OneShot<Boolean>,
    onCreateReport: () -> Unit,
    onShowOtherReports: () -> Unit,
    onBackClick: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    onStartSync: () -> Unit,
    onStopSync: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on lifecycleOwner: a new owner disposes the old observer and registers a fresh one,
    // and onDispose removes it when the content leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onStartSync()
                Lifecycle.Event.ON_PAUSE -> onStopSync()
                else -> Unit
            }
        }
        // An owner that is already resumed sends the catch-up events to a new observer, so sync
        // starts as soon as the content is composed.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val context = LocalContext.current

    // Keyed on the OneShot instance, so the effect runs again each time the view model publishes a
    // new one; the toast shows only when get() returns true.
    LaunchedEffect(errorCreatingReport) {
        if (errorCreatingReport.get()) {
            val message = context.getString(R.string.incident_report_list_error_create_report)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    Scaffold(
        modifier = contentPadding(16, modifier, null),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                        content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) },
                    )
                },
            )
        },
        backgroundColor = MaterialTheme.colors.surface,
        content = {
            IncidentReportList(
                state = state,
                onCreateIncidentReport = onCreateReport,
                onShowOtherReports = onShowOtherReports,
            )
        },
    )
}

/**
 * Does nothing when the receiver is null. NEW_TASK lets a non-activity context start the viewer,
 * and SINGLE_TOP reuses a matching activity already on top.
 */
fun Context?.openUrl(url: String) {
    val intent = android.content.Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK) }
    this?.startActivity(intent)
}

/**
 * Opens a chooser to share plain text, with the subject and chooser title built from incidentName;
 * if nothing can handle it, nothing is started.
 */
fun shareText(context: Context, incidentName: String, text: String) {
    val sendIntent = Intent()
        .setAction(Intent.ACTION_SEND)
        .putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
        .putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        .also { intent ->
            // Walk the wrapper chain to find the hosting activity, if any
            var current: Context? = context
            var activity: Activity? = null
            // The loop stops at the first Activity or at the first context that is not a
            // ContextWrapper; if it finds no Activity, no calling-activity extras are added.
            while (current is ContextWrapper) {
                if (current is Activity) {
                    activity = current
                    break
                }
                current = current.baseContext
            }
            activity?.let {
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", it.componentName)
                @Suppress("DEPRECATION")
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", it.componentName)
            }
        }.apply {
            type = "text/plain"
        }

    val chooserTitle = context.getString(R.string.share_button, incidentName)
    sendIntent.putExtra(Intent.EXTRA_TEXT, text as CharSequence)
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_report_title, incidentName))
    sendIntent.action = Intent.ACTION_SEND
    // Strips any stream, clip data and read-URI grant, so the chooser gets only the text and
    // passes on no URI permission.
    sendIntent.removeExtra(Intent.EXTRA_STREAM)
    sendIntent.clipData = null
    sendIntent.flags = sendIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()

    val chooser = Intent.createChooser(sendIntent, chooserTitle)
    // resolveActivity returns null when nothing can handle the chooser, and startActivity would
    // then throw ActivityNotFoundException.
    if (chooser.resolveActivity(context.packageManager) != null) {
        context.startActivity(chooser)
    }
}
