/*
 * Renders one list row by index, with kind choosing the row shape: 0 binds a nullable zone and a
 * ZoneClickHandler, anything else binds a SocialNotifUpdateBase and the raw onClick. Each branch
 * builds a dirty mask from changed and may return through composer.D(); otherwise it fetches or
 * creates a factory and a binder in composer slots and passes them to b_2.
 */
package app.onsite.summary

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.viewinterop.b_2
import app.beacon.create.ComposeGroups
import app.notification.update.SocialNotifUpdateBase
import app.onsite.OnSiteZoneDomainModel
import app.search.ui.ZoneClickHandler
import binding.ViewBinder
import com.google.common.collect.q_2
import v0.e_2
import views.UpdateItemFactory
import views.UpdateItemRelease
import views.UpdateItemReset
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.c
import androidx.compose.runtime.o
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

/**
 * For kind 0, items must be a q_2 and onClick a ZoneClickHandler, or the casts in invoke throw
 * ClassCastException; any kind other than 0 takes the second branch.
 */
class ItemListContent(
    val kind: Int,
    val onClick: Function1<*, Unit>,
    val items: List<*>,
): Function4<e_2, Int, i_2, Int, Unit> {

    override fun invoke(scope: e_2, index: Int, composer: i_2, changed: Int) {
        when(kind) {
            0 -> {
                var dirty = changed
                // Bits 1–2 of changed are filled only when the caller left them zero: 4 if
                // composer.K(scope) is true, else 2; bits 4–5 likewise get 32 or 16 from
                // composer.c(index).
                if ((changed and 0b110) == 0) {
                    dirty = (if (composer.K(scope)) 4 else 2) or changed
                }
                if ((changed and 0b110000) == 0) {
                    dirty = dirty or (if (composer.c(index)) 32 else 16)
                }
                // 0x93 keeps bits 0, 1, 4 and 7 and 146 is bits 1, 4 and 7, so the second argument
                // is false only for that exact pattern; e.g. changed = 128 with both checks false
                // gives dirty = 146, and 146 and 0x93 = 146.
                if (!composer.o(dirty and 1, (dirty and 0x93) != 146)) {
                    composer.D()
                    return
                }
                // A null entry passes through here unchecked; ZoneItemBinder applies !! to it, so
                // it throws once that binder is invoked.
                val zone = (items as q_2<*>)[index] as OnSiteZoneDomainModel?
                composer.L(-1278561791)
                val modifier = v0_2.c
                composer.L(-1288167564)
                var factory = composer.w()
                val empty = i_2.a_2.a
                if (factory == empty) {
                    factory = ZoneItemFactory
                    composer.p(factory)
                }
                composer.F()
                composer.L(-1288164627)
                val zoneChanged = composer.K(zone)
                val listener = onClick as ZoneClickHandler
                val invalid = zoneChanged or composer.K(listener)
                var update = composer.w()
                // A new binder is built when either check is true or the slot still holds the
                // sentinel; `or` above runs both checks every time.
                if (invalid || update == empty) {
                    update = ZoneItemBinder(zone, listener)
                    composer.p(update)
                }
                composer.F()
                b_2.a(factory as Function1<*, *>, modifier, update as Function1<*, *>, composer, 54, 0)
                composer.F()
            }
            else -> {
                var dirty = changed
                if ((changed and 0b110) == 0) {
                    dirty = (if (composer.K(scope)) 4 else 2) or changed
                }
                if ((changed and 0b110000) == 0) {
                    dirty = dirty or (if (composer.c(index)) 32 else 16)
                }
                if (!composer.o(dirty and 1, (dirty and 0x93) != 146)) {
                    composer.D()
                    return
                }
                val update = items[index] as SocialNotifUpdateBase?
                composer.L(-485864631)
                val modifier = v0_2.c
                composer.L(-1401143786)
                var factory = composer.w()
                val empty = i_2.a_2.a
                if (factory == empty) {
                    factory = UpdateItemFactory
                    composer.p(factory)
                }
                // The reset and release callbacks follow the factory's sentinel pattern, but their
                // slots are read through ComposeGroups.nextRemembered with separate keys.
                var onReset = ComposeGroups.nextRemembered(-1401132358, composer)
                if (onReset == empty) {
                    onReset = UpdateItemReset
                    composer.p(onReset)
                }
                var onRelease = ComposeGroups.nextRemembered(-1401129094, composer)
                if (onRelease == empty) {
                    onRelease = UpdateItemRelease
                    composer.p(onRelease)
                }
                composer.F()
                composer.L(-1401139619)
                val invalid = composer.y(update) or composer.K(onClick)
                var binder = composer.w()
                if (invalid || binder == empty) {
                    binder = ViewBinder(1, update, onClick)
                    composer.p(binder)
                }
                composer.F()
                b_2.b(
                    factory as Function1<*, *>,
                    modifier,
                    onReset as Function1<*, *>,
                    onRelease as Function1<*, *>,
                    binder as Function1<*, *>,
                    composer,
                    3510,
                    0,
                )
                composer.F()
            }
        }
    }
}
