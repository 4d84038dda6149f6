/*
 * Lays out a padded Column. While state.isLoading it shows a loading indicator; otherwise it shows
 * list content that is remembered from pagingData, state and the item callbacks. After that,
 * whenever isSearching is true, it adds a bottom sheet with rounded top corners. The sheet's body
 * is FilterSheetContent and its dismiss action is a StateAction over isSearching. Each composer.L
 * group is closed by composer.F on the same path, and the node started near the top is closed by
 * composer.q() last.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package app.sensor.search

import G0.w0_2
import K0.g3_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.t1_2
import app.components.LoadingIndicators
import app.containerselector.ui.ComposeHelpers
import app.sensors.SensorListItem
import app.sorting.SortOrder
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
 * isSearching and selectedTab are mutable states handed straight to the filter sheet; every
 * callback here is only forwarded, never called by this class.
 */
class SensorSearchContent(
    val state: SensorSearchState,
    val onCloseClick: () -> Unit,
    val onDataChange: () -> Unit,
    val pagingData: androidx.paging.compose.d_2<SensorListItem>,
    val onSensorClick: (Long) -> Unit,
    val onItemEdit: (Long, String) -> Unit,
    val isSearching: androidx.compose.runtime.j0_2<Boolean>,
    val selectedTab: androidx.compose.runtime.j0_2<MonitorDao?>,
    val onSortChange: (SortOrder) -> Unit,
    val onSearchTabChange: (LorneTixState?) -> Unit,
    val onActiveTabChange: (TypeFilter?) -> Unit,
) : (androidx.compose.foundation.layout.l0_2, androidx.compose.runtime.i_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        paddingValues: androidx.compose.foundation.layout.l0_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int
    ) {
        // Adds a paddingValues change bit only when the caller left bits 0..2 empty: 4 if
        // composer.K reports a difference, 2 if not. Example: changed = 16 with equal padding
        // gives dirty = 18.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.K(paddingValues)) 4 else 2) else changed
        // Skipping needs bit 16 set and the padding bit at 2, e.g. 18 and 0x13 gives 18; dirty 20,
        // from changed padding, gives 16 and the body runs.
        if ((dirty and 0x13) == 18 && composer.h()) {
            composer.D()
            return
        }

        val modifier = androidx.compose.ui.d_2.a_2.a
        val paddedModifier = androidx.compose.foundation.layout.j0_2.e(modifier, paddingValues)
        val measurePolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.b_2.c,
            a1.d_2.a_2.m,
            composer,
            0
        )

        // Column node holding the list and the bottom sheet
        val compositeKeyHash = composer.G()
        val localMap = composer.l()
        val materializedModifier = androidx.compose.ui.c_2.c(composer, paddedModifier)
        val constructor = y1.e_2.a_2.b_4
        // If composer.i() returns null, the code calls G0.m0_2.e() and throws NullPointerException
        // before any node is started.
        if (composer.i() == null) {
            G0.m0_2.e()
            throw NullPointerException()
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
        // The hash is re-applied only when composer.e() is true or when the stored value differs
        // from compositeKeyHash.
        if (composer.e() || composer.w() != compositeKeyHash) {
            ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        t1_2.a(composer, y1.e_2.a_2.d_4, materializedModifier)

        val empty = androidx.compose.runtime.i_2.a_2.a
        // The two branches use different group keys, so flipping isLoading replaces one branch's
        // slots instead of reusing them.
        if (state.isLoading) {
            composer.L(-435327427)
            LoadingIndicators.LoadingIndicator(
                androidx.compose.foundation.layout.j0_2.j(modifier, 0.0f, 16f, 0.0f, 0.0f, 13),
                0.0f,
                0L,
                composer,
                6,
                6
            )
            composer.F()
        } else {
            composer.L(-435110458)
            if (!(1.0f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill set to true makes the list take the Column's leftover height.
            val element = LayoutWeightElement(1.0f, true)

            // Remembered list content, rebuilt when any captured value changes
            composer.L(1371440555)
            // Boolean or does not short-circuit, so all six comparison calls run on every pass,
            // even after one has returned true.
            val invalid = composer.y(state) or
                composer.K(onCloseClick) or
                composer.K(onDataChange) or
                composer.y(pagingData) or
                composer.K(onSensorClick) or
                composer.K(onItemEdit)
            var remembered = composer.w()
            if (invalid || remembered === empty) {
                remembered = SensorListContent(pagingData, state, onCloseClick, onDataChange, onSensorClick, onItemEdit)
                composer.p(remembered)
            }
            val listContent = remembered as (Any?) -> Unit
            composer.F()
            v0.d_2.a(element, null, null, false, null, null, null, false, null, listContent, composer, 0, 510)
            composer.F()
        }

        // Bottom sheet shown while isSearching is set
        composer.L(1371533686)
        if (isSearching.value) {
            val radius = 16f
            val shape = A0.g_2.b(radius, radius, 0.0f, 0.0f, 12)
            val fillElement: androidx.compose.ui.Modifier = v0_2.c
            val containerColor = (composer.j(w0_2.a_5) as G0.v0_2).i()
            composer.L(1371538289)
            var rememberedDismiss = composer.w()
            // Remembered with no keys, so the StateAction built on the first pass, holding that
            // pass's isSearching, is reused afterwards.
            if (rememberedDismiss === empty) {
                rememberedDismiss = StateAction(isSearching, 0)
                composer.p(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as () -> Unit
            composer.F()
            // Unlike the list content, FilterSheetContent is built anew on each pass that shows
            // the sheet.
            g3_2.a(
                onDismiss,
                fillElement,
                null,
                0.0f,
                false,
                shape,
                containerColor,
                0L,
                0.0f,
                0L,
                null,
                null,
                null,
                V0.c_2.c(
                    -599828968,
                    FilterSheetContent(selectedTab, state, onSortChange, onSearchTabChange, onActiveTabChange, isSearching),
                    composer
                ),
                composer,
                54,
                8092
            )
        }
        // Closes the group opened before the isSearching check on both paths, so the L/F pairs
        // stay balanced whether or not the sheet appears.
        composer.F()
        composer.q()
    }
}
