/*
 * Sets up every placed create-incident widget as one tap target. For each widget id it inflates
 * the layout and attaches a PendingIntent to top_container. That intent opens MainActivity with a
 * create-incident boolean and the widget id as extras. The views are then pushed to
 * AppWidgetManager. No list or data is loaded; the widget only launches the app with those extras.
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

class CreateIncidentWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.d("CreateIncidentWidgetProvider onUpdate ${appWidgetIds.joinToString()}")
        appWidgetIds.forEach {
            val views = RemoteViews(context.packageName, R.layout.create_incident_widget_layout).apply {
                val activityIntent = Intent(context, MainActivity::class.java).apply {
                    // toUri runs before the extras and package are added, so the URI holds only
                    // the target class. It is identical for every widget id.
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                    putExtras(Bundle().apply {
                        putBoolean("net.cylerel.app.widget.CREATE_INCIDENT_WIDGET_INTENT", true)
                        putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, it)
                    })
                    setPackage(context.packageName)
                }
                // FLAG_UPDATE_CURRENT lets a matching PendingIntent pick up the new extras. From
                // Android 12 an explicit mutability flag is required, and immutable is enough
                // because nothing fills in this intent.
                val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_IMMUTABLE
                    else -> 0
                }
                // Since the data URI is the same for all ids, the id added to the request code is
                // what keeps each widget's PendingIntent separate. Ids 4 and 5 get codes one
                // apart, so neither overwrites the other's widget id extra.
                val leftActivity = PendingIntent.getActivity(context, 123451113 + it, activityIntent, pendingIntentFlags)
                setOnClickPendingIntent(R.id.top_container, leftActivity)
            }

            appWidgetManager.updateAppWidget(it, views)
        }
    }
}
