/*
 * Dispatches on a kind flag to one of three actions over a held target and two arguments. Kind 0
 * treats the target as a back handler and renders the templates top bar, with the arguments used
 * as composer and change flags. Kind 1 shares a name and link through shareText, using an incident
 * report item's context. Any other kind builds a share intent from a work update notification
 * item's context and opens the system chooser.
 */
package app.incidents.templates

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.share.shareText
import net.cylerel.app.R
import net.cylerel.app.incidentreports.reports.IncidentReportItem
import net.cylerel.app.usernotifications.WorkUpdateNotificationItem

class TemplatesActionLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?, Any?) -> Unit {


    /**
     * The parameter names fit no kind: from kind 1 upward the first argument is the display name
     * and the second is the link text. Passing the wrong types throws ClassCastException.
     */
    override fun invoke(incidentId: Any?, reportCode: Any?) {
        when (kind) {
            0 -> {
                val onBack = target as () -> Unit

                // The title slot holds the empty-templates text, and the navigation slot holds an
                // icon button that runs the back handler.
                val topBar: @Composable () -> Unit = {
                    TopAppBar(title = TemplatesComposableSingletons.emptyTextContent,
                        navigationIcon = {
                            IconButton(onClick = onBack, content = TemplatesComposableSingletons.leadingIconContent)
                        },
                        backgroundColor = MaterialTheme.colors.i(),
                        elevation = 0.dp)
                }

                // A composable lambda is compiled to a function of the composer and its change flags
                (topBar as (Composer, Int) -> Unit).invoke(incidentId as Composer, reportCode as Int)
            }

            1 -> {
                val name = incidentId as String
                val url = reportCode as String
                val context = (target as IncidentReportItem).context

                shareText(context, name, url)
            }

            else -> {
                val name = incidentId as String
                val url = reportCode as String
                val context = (target as WorkUpdateNotificationItem).context

                // The calling package is stored under both the androidx key and the older
                // support-library key, so a receiver reading either one finds it.
                val sendIntent = Intent().setAction(Intent.ACTION_SEND)
                sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
                sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
                // NEW_DOCUMENT opens the chooser as its own document task, not inside this app's
                // task.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                // Walk up the context wrappers to find the hosting activity
                var activity: Activity? = null
                var current: Context = context
                // A Context that is not a ContextWrapper ends the loop at once with no activity.
                // For a theme wrapper around an activity, the first pass moves to the base context
                // and the second pass finds the activity.
                while (current is ContextWrapper) {
                    if (current is Activity) {
                        activity = current
                        break
                    }
                    current = current.baseContext
                }
                // When no activity is found, the calling-activity extras are left out and sharing
                // still goes ahead.
                if (activity != null) {
                    val componentName = activity.componentName
                    sendIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                    sendIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                }
                sendIntent.type = "text/plain"

                // The chooser title and the subject below both take the name as a format argument,
                // each from its own string resource.
                val chooserTitle: CharSequence = context.getString(R.string.share, name)

                sendIntent.putExtra(
                    Intent.EXTRA_TEXT, url as CharSequence
                )
                sendIntent.putExtra(
                    Intent.EXTRA_SUBJECT, context.getString(R.string.share_x_with, name)
                )
                // These steps leave a text-only send: the action is set again, and any stream
                // extra and clip data are dropped.
                sendIntent.setAction(Intent.ACTION_SEND)
                sendIntent.removeExtra(Intent.EXTRA_STREAM)
                sendIntent.setClipData(null)
                // Clears only the read-URI grant bit, so the NEW_DOCUMENT flag set above survives.
                // For example, flags holding NEW_DOCUMENT plus the grant bit end up with
                // NEW_DOCUMENT alone.
                sendIntent.setFlags(sendIntent.getFlags() and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())

                val shareIntent = Intent.createChooser(sendIntent, chooserTitle)
                // When no app can handle the chooser, nothing is started and nothing is reported.
                if (shareIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(shareIntent)
                }
            }

        }
    }
}
