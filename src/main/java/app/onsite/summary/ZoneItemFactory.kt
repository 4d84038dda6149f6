/*
 * Creates a new OnSiteZoneItem for each Context, with the fixed arguments null, 6 and 0.
 */
package app.onsite.summary

import android.content.Context
import net.cylerel.app.onsite.summary.OnSiteZoneItem

object ZoneItemFactory : Function1<Context, OnSiteZoneItem> {
    override fun invoke(context: Context): OnSiteZoneItem {
        return OnSiteZoneItem(context, null, 6, 0)
    }
}
