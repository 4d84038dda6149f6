/*
 * Binds a zone and a ZoneClickHandler onto an OnSiteZoneItem by passing both to its a method; a
 * null zone throws NullPointerException.
 */
package app.onsite.summary

import app.onsite.OnSiteZoneDomainModel
import app.search.ui.ZoneClickHandler
import net.cylerel.app.onsite.summary.OnSiteZoneItem

class ZoneItemBinder(
    val zone: OnSiteZoneDomainModel?,
    val listener: ZoneClickHandler,
): Function1<OnSiteZoneItem, Unit> {
    override fun invoke(view: OnSiteZoneItem) {
        view.a(zone!!, listener)
    }
}
