package widgetfactory

import android.content.Context
import android.content.Intent

/** The on-site widget's items: the open periods of on-site monitors; a tap opens the on-site summary. */
class OnSiteWidgetFactory(context: Context, intent: Intent) : TaskWidgetFactory(context, intent) {
    override val typeFilter = "m.type = ?"
}
