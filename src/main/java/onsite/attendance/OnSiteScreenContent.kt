/*
 * Composes a screen body inside the given padding. It builds one padded layout node and fills it
 * with a status row, a search field, a W0_2.a call and a paged list, in that order. Each of the
 * three child callbacks is cached through the composer and rebuilt only when its inputs report a
 * change. Every L call is closed by an F before the next child is emitted.
 */
package onsite.attendance

import G0.W0_2
import G0.m0_2
import G0.w0_2
import Qa.a
import kotlin.Unit as x_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.t1_2
import admin.detail.DispatchingCallback
import app.containerselector.ui.ComposeHelpers
import app.di.SelectionLambda
import app.lists.PagedListContent
import app.onsite.OnSiteProgress
import app.search.ui.SearchField
import h1.Z_2
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import G0.i
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.e
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2

/**
 * Screen body: status row, search field, divider and the paged list of entries.
 */
class OnSiteScreenContent(
    val state: AttendanceViewState,
    val onStatusChange: Function1<OnSiteEntryStatus, x_2>,
    val query: String,
    val onQueryChange: Function1<String, x_2>,
    val items: androidx.paging.compose.d_2<OnSiteProgress>,
    val onItemClick: Function1<Long, x_2>
) : Function3<l0_2, i_2, Int, x_2> {

    override fun invoke(paddingValues: l0_2, composer: i_2, changed: Int): x_2 {
        // Only the padding bits (mask 6) are filled in here. If the caller left them at 0, dirty
        // gets 4 when composer.K(paddingValues) is true and 2 otherwise. For example, changed 16
        // with K false gives 18.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.K(paddingValues)) 4 else 2) else changed
        // The mask 0x13 keeps bits 1, 2 and 16. The result is 18 only when bits 2 and 16 are set
        // and bit 1 is clear, as in the 18 above, and only then is composer.h() consulted.
        if ((dirty and 0x13) == 18 && composer.h()) {
            composer.D()
        } else {
            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
            val fillMaxSize = v0_2.c
            val paddedModifier = j0_2.e(fillMaxSize, paddingValues)
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.c,
                a1.d_2.a_2.m,
                composer,
                0
            )
            val compositeKeyHash = composer.G()
            val localMap = composer.l()
            val materialized = androidx.compose.ui.c_2.c(composer, paddedModifier)
            val constructor = y1.e_2.a_2.b_4
            // m0_2.e() runs only when composer.i() returns null. The steps after it run in both
            // cases.
            if (composer.i() == null) {
                m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            t1_2.a(composer, y1.e_2.a_2.f, measurePolicy)
            t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val setCompositeKeyHash = y1.e_2.a_2.g
            // ComposeHelpers.emitGroup runs when composer.e() is true or when the value from
            // composer.w() differs from compositeKeyHash.
            if (composer.e() || composer.w() != compositeKeyHash) {
                ComposeHelpers.emitGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, y1.e_2.a_2.d_4, materialized)
            val horizontal = 8f
            val vertical = 0f
            val rowPadding = androidx.compose.foundation.layout.m0_2(horizontal, vertical, horizontal, vertical)
            val rowModifier = v0_2.b(v0_2.r(modifierCompanion, null, 3), 1.0f)
            composer.L(998527585)
            // Kotlin's or evaluates both sides, unlike ||, so composer.K is called for both state
            // and onStatusChange. A new SelectionLambda is built when either call reports true or
            // when composer.w() returns the i_2.a_2.a object.
            val statusChanged = composer.K(state) or composer.K(onStatusChange)
            var rowContent = composer.w()
            val empty = i_2.a_2.a
            if (statusChanged || rowContent === empty) {
                rowContent = SelectionLambda(2, state, onStatusChange)
                composer.p(rowContent)
            }
            composer.F()
            v0.d_2.b(rowModifier, null, rowPadding, null, null, null, false, null, rowContent as Function1<*, *>, composer, 6, 506)
            val searchModifier = androidx.compose.foundation.a_2.a(
                v0_2.r(v0_2.b(modifierCompanion, 1.0f), null, 3),
                (composer.j(w0_2.a_5) as G0.v0_2).i(),
                Z_2.a
            )
            val hint = B0.w0_2.k(2131951723, composer)
            composer.L(998624621)
            val queryCallbackChanged = composer.K(onQueryChange)
            var onSearchChange = composer.w()
            // The cached callback depends only on onQueryChange. Query is passed straight to
            // SearchField.content, so a change of text alone reuses the same DispatchingCallback.
            if (queryCallbackChanged || onSearchChange === empty) {
                onSearchChange = DispatchingCallback(onQueryChange, 1)
                composer.p(onSearchChange)
            }
            composer.F()
            SearchField.content(0, composer, searchModifier, onSearchChange as Function1<*, *>, query, hint)
            W0_2.a(null, 0L, 0.0f, 0.0f, composer, 0, 15)
            // listPadding reuses vertical for all four arguments, so it is 0 on every side.
            val listPadding = androidx.compose.foundation.layout.m0_2(vertical, vertical, vertical, vertical)
            composer.L(998639728)
            // items is checked through composer.y rather than composer.K. PagedListContent is
            // rebuilt when either check reports true.
            val listInputsChanged = composer.y(items) or composer.K(onItemClick)
            var listContent = composer.w()
            if (listInputsChanged || listContent === empty) {
                listContent = PagedListContent(3, items, onItemClick)
                composer.p(listContent)
            }
            composer.F()
            v0.d_2.a(fillMaxSize, null, listPadding, false, null, null, null, false, null, listContent as Function1<*, *>, composer, 6, 506)
            composer.q()
        }
        return x_2.a
    }
}
