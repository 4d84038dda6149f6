/*
 * Builds the on-site list widget. For each widget id it connects a stack view to
 * OnSiteWidgetService, puts the current time in the header, and sets a refresh button and a click
 * template. The refresh button broadcasts ACTION_APPWIDGET_UPDATE for every id in this call, which
 * leads back into onUpdate. The click template lets tapped items open MainActivity. The stack's
 * data is invalidated before the views are applied, so the factory reloads its items on each pass.
 */
package net.cylerel.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import dateformat.format
import java.util.Date

import net.cylerel.app.MainActivity
import net.cylerel.app.R

import timber.log.Timber

class OnSiteWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Timber.d("OnSiteWidgetProvider onUpdate ${appWidgetIds.joinToString()}")
        appWidgetIds.forEach {
            val appIntent = Intent(context, OnSiteWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it)
                // The URI is built after the widget id extra, so it differs per widget. That is
                // needed because extras alone do not make two intents unequal.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                setPackage(context.packageName)
            }

            val views = RemoteViews(context.packageName, R.layout.on_site_widget_layout).apply {
                setRemoteAdapter(R.id.stack_view, appIntent)
                // Shows the time of this update, using format(true) on a fresh Date.
                setTextViewText(R.id.appwidget_text, Date().format(true))

                val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or when {
                    // Mutable from Android 12 so that item clicks can fill extras into the stack's
                    // template intent. The refresh broadcast also gets this flag.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE
                    else -> 0
                }
                val refreshIntent = Intent(context, OnSiteWidgetProvider::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    // All ids of this onUpdate call are included, so a refresh on one widget
                    // updates every widget in that batch.
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                    setPackage(context.packageName)
                }
                // The widget id offset keeps refresh PendingIntents apart per widget.
                // CreateIncidentWidgetProvider shares this base but uses getActivity, so there is
                // no overlap.
                val refreshPendingIntent = PendingIntent.getBroadcast(context, 123451113 + it, refreshIntent, pendingIntentFlags)
                setOnClickPendingIntent(R.id.refresh, refreshPendingIntent)

                val activityIntent = Intent(context, MainActivity::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, it)
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                    setPackage(context.packageName)
                }
                val docIntent = PendingIntent.getActivity(context, 123451116 + it, activityIntent, pendingIntentFlags)
                // The template for stack item clicks. It opens MainActivity with this widget's id.
                setPendingIntentTemplate(R.id.stack_view, docIntent)
            }

            // The host asks OnSiteWidgetFactory for fresh items, and the updated layout is then
            // applied to this widget.
            appWidgetManager.notifyAppWidgetViewDataChanged(it, R.id.stack_view)
            appWidgetManager.updateAppWidget(it, views)
        }
    }
}
