/*
 * Makes each create-post widget a button that opens MainActivity. The launch intent is marked with
 * a create-post boolean extra and the id of the widget that was tapped. For each id, the layout is
 * inflated and its top_container is given that click intent. AppWidgetManager then applies the
 * views to the widget.
 */
package net.cylerel.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import net.cylerel.app.MainActivity
import net.cylerel.app.R

import timber.log.Timber

class CreatePostWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.d("CreatePostWidgetProvider onUpdate ${appWidgetIds.joinToString()}")
        appWidgetIds.forEach {
            val views = RemoteViews(context.packageName, R.layout.create_post_widget_layout).apply {
                val activityIntent = Intent(context, MainActivity::class.java).apply {
                    // The URI is taken while the intent has only its component. The extras set
                    // below therefore do not appear in it, and the URI matches across widget ids.
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                    putExtras(Bundle().apply {
                        putBoolean("net.cylerel.app.widget.CREATE_POST_WIDGET_INTENT", true)
                        putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, it)
                    })
                    setPackage(context.packageName)
                }
                // Immutable on Android 12 and later, where a mutability flag is mandatory. Older
                // versions get only FLAG_UPDATE_CURRENT, which refreshes the extras of an existing
                // match.
                val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_IMMUTABLE
                    else -> 0
                }
                // The request code varies by widget id, which separates widgets whose intents are
                // otherwise equal. IncidentWidgetProvider uses the same sum, but for getBroadcast,
                // a different kind of PendingIntent, so the two do not collide.
                val leftActivity = PendingIntent.getActivity(context, 123451114 + it, activityIntent, pendingIntentFlags)
                setOnClickPendingIntent(R.id.top_container, leftActivity)
            }

            appWidgetManager.updateAppWidget(it, views)
        }
    }
}
