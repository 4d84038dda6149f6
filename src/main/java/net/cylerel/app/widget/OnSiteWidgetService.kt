/*
 * Returns an OnSiteWidgetFactory for the host, using the application context and the widget's
 * adapter intent.
 */
package net.cylerel.app.widget

import android.content.Intent
import android.widget.RemoteViewsService

import widgetfactory.OnSiteWidgetFactory

class OnSiteWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = OnSiteWidgetFactory(applicationContext, intent)
}
