/*
 * Draws a paged screen body. Inside a column padded by the given PaddingValues, it shows an
 * optional row of two toggle options, a TabsContent block and a pager. The incoming page is turned
 * into pagerState, and two remembered effects tie them together. One is keyed on page and keeps
 * the pager in sync. The other is keyed on the pager's j() value and hands pagerState to
 * onPageSelected. Tabs receive onPageSelected too, and every pager page gets the same data through
 * PagerPageContent.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package app.paging

import G0.Z5_2
import G0.m0_2
import G0.w0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.pager.PageCountLambda
import app.belnorix.BelnoRixDomainModel
import h1.Z_2
import net.cylerel.app.core.Theme
import x0.f0_2
import G0.g
import G0.i
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.c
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

/**
 * Holds every value the body needs as read-only properties and is itself the (PaddingValues,
 * Composer, Int) function, so an instance can stand wherever such a content lambda is expected.
 * The two LazyPagingItems, the two ActivePeriodItem values, theme and most callbacks are not used
 * here directly; they are only forwarded to PagerPageContent.
 */
class PagingFooterContent(

    val page: Int,
    val onPageSelected: (Int) -> Unit,
    val uiState: GroupScreenUpdater,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val pagingItems: LazyPagingItems<BelnoRixDomainModel>,
    val pagingController: ActivePeriodItem,
    val theme: Theme,
    val onRefresh: () -> Unit,
    val onRetry: () -> Unit,
    val onItemClick: (BelnoRixDomainModel) -> Unit,
    val onStart: () -> Unit,
    val onBack: () -> Unit,
    val listItems: LazyPagingItems<BelnoRixDomainModel>,
    val listController: ActivePeriodItem,
    val onLastItem: () -> Unit

) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // When neither bit of 6 is set in changed, 4 or 2 is added depending on
        // composer.K(paddingValues). For example, changed 0 with K false gives dirty 2, and 2 and
        // 0x13 is 2, not 18, so the full body runs.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.K(paddingValues)) 4 else 2
        }
        // The short branch needs dirty and 0x13 to equal exactly 18, and composer.h() must also be
        // true. Changed 16 with K false gives 18. Changed 16 with K true gives 20, and 20 and 0x13
        // is 16, so the full body runs.
        if ((dirty and 0x13) == 18 && composer.h()) {
            composer.D()
        } else {
            composer.L(106668720)
            // PageCountLambda(0) is built only when composer.w() returns Composer.Empty and is
            // then passed to composer.p, so later runs reuse that same instance as the page count
            // function for f0_2.b.
            var pageCountValue = composer.w()
            if (pageCountValue == Composer.Empty) {
                pageCountValue = PageCountLambda(0)
                composer.p(pageCountValue)
            }
            val pageCount = pageCountValue as Function0<*>
            composer.F()
            val pageIndex = page
            // pagerState starts from page and is the single object that both effects, the key
            // checks and the pager all depend on.
            val pagerState = f0_2.b(pageIndex, composer, pageCount)

            // Keeps the pager in sync with the selected page
            composer.L(106670643)
            // Kotlin's or evaluates both composer calls. A true result from either forces a new
            // FooterDivider, so it never holds an old pagerState or pageIndex.
            val c = composer.K(pagerState) or composer.c(pageIndex)
            var rememberedValue = composer.w()
            if (c || rememberedValue == Composer.Empty) {
                rememberedValue = FooterDivider(pagerState, pageIndex, null)
                composer.p(rememberedValue)
            }
            val footerDivider2 = rememberedValue as Function2<*, *, *>
            composer.F()
            androidx.compose.runtime.N_2.d(composer, footerDivider2, pageIndex)

            // Reports the pager's current page back to the caller
            val targetPage: Int = pagerState.j()
            composer.L(106674502)
            val pageSelectedHandler = onPageSelected
            // A new PageSelectionEffect is built whenever the handler or pagerState changes, so
            // the callback it invokes stays current.
            val c2 = composer.K(pageSelectedHandler) or composer.K(pagerState)
            var rememberedValue2 = composer.w()
            if (c2 || rememberedValue2 == Composer.Empty) {
                rememberedValue2 = PageSelectionEffect(pageSelectedHandler, pagerState, null)
                composer.p(rememberedValue2)
            }
            val pageSelectionEffect = rememberedValue2 as Function2<*, *, *>
            composer.F()
            androidx.compose.runtime.N_2.d(composer, pageSelectionEffect, targetPage)

            val modifier = Modifier
            // paddingValues is applied only to this outer column, not to the row, tabs or pager
            // individually.
            val columnModifier = j0_2.e(v0_2.c, paddingValues)
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.c,
                a1.d_2.a_2.m, composer, 0
            )
            val columnKeyHash = composer.G()
            val columnLocals = composer.l()
            val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = y1.e_2.a_2.b_4
            if (composer.i() == null) {
                m0_2.e()
            }
            composer.C()
            if (composer.e()) {
                composer.r(nodeFactory)
            } else {
                composer.n()
            }
            val setMeasurePolicy = y1.e_2.a_2.f
            t1_2.a(composer, setMeasurePolicy, columnPolicy)
            val setLocals = y1.e_2.a_2.e_4
            t1_2.a(composer, setLocals, columnLocals)
            val setKeyHash = y1.e_2.a_2.g
            if (composer.e() || composer.w() != columnKeyHash) {
                Nc.i_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = y1.e_2.a_2.d_4
            t1_2.a(composer, setModifier, columnMaterialized)

            composer.L(1330200765)
            val state = uiState
            // When showOptions is false, the row and both options are skipped entirely and the
            // tabs come first in the column.
            if (state.showOptions) {
                // Uses the same i() color from w0_2.a_5 that later becomes the tabs' container
                // color, so the row and the tabs share a background.
                val rowBackground = androidx.compose.foundation.a_2.a(
                    v0_2.r(v0_2.b(modifier, 1.0f), null, 3),
                    (composer.j(w0_2.a_5) as G0.v0_2).i(), Z_2.a
                )
                // The same 16f value serves as the row modifier's padding value and as the
                // arrangement spacing between the two options.
                val spacing = 16f
                val rowModifier = j0_2.h(rowBackground, spacing, 0.0f, 2)
                val rowPolicy = q0_2.a(
                    androidx.compose.foundation.layout.b_2.h(spacing),
                    a1.d_2.a_2.k, composer, 54
                )
                val rowKeyHash = composer.G()
                val rowLocals = composer.l()
                val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
                if (composer.i() == null) {
                    m0_2.e()
                }
                composer.C()
                if (composer.e()) {
                    composer.r(nodeFactory)
                } else {
                    composer.n()
                }
                t1_2.a(composer, setMeasurePolicy, rowPolicy)
                t1_2.a(composer, setLocals, rowLocals)
                if (composer.e() || composer.w() != rowKeyHash) {
                    Nc.i_2.b(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                t1_2.a(composer, setModifier, rowMaterialized)

                val firstLabel = B0.w0_2.k(2131952375, composer)
                if (!(1.0f > 0.0)) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                val maxWeight = Float.MAX_VALUE
                // With the fixed weight 1.0f, the guard above passes and the clamp leaves 1.0f.
                // Both options therefore get equal weight and split the row width evenly.
                val firstWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                val firstElement = LayoutWeightElement(firstWeight, true)
                // onPrevious is wired to the first option and onNext to the second. The selection
                // flag comes from uiState, not from any click handled here.
                ToggleOption.Content(state.isFirstOptionSelected, firstLabel, onPrevious, firstElement, composer, 0)
                // Negating the same flag means exactly one of the two options is marked selected
                // at any time.
                val secondSelected = !state.isFirstOptionSelected
                val secondLabel = B0.w0_2.k(2131952376, composer)
                if (!(1.0f > 0.0)) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                val secondWeight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else maxWeight
                val secondElement = LayoutWeightElement(secondWeight, true)
                ToggleOption.Content(secondSelected, secondLabel, onNext, secondElement, composer, 0)
                // Matches the row's composer.C() inside the same branch, so the C and q calls stay
                // paired whether or not the row exists.
                composer.q()
            }
            composer.F()

            val colorsLocal = w0_2.a_5
            val containerColor = (composer.j(colorsLocal) as G0.v0_2).i()
            val contentColor = (composer.j(colorsLocal) as G0.v0_2).g()
            val selectedPage = page
            // Gets page as its selected index and TabsContent built with the same onPageSelected
            // handler the pager effect uses, so tab choices and page swipes report through one
            // callback.
            Z5_2.a(
                selectedPage, null, containerColor, contentColor, null, null,
                V0.c_2.c(-959308339, TabsContent(selectedPage, pageSelectedHandler), composer),
                composer, 1572864
            )
            val fullWidth = v0_2.b(modifier, 1.0f)
            if (!(1.0f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            // Built from the full-width modifier with the value 1.0f and true, after the same
            // positive-weight guard used for the options.
            val pagerModifier = Kc.v0_2.a(1.0f, fullWidth, true)
            // The pager is driven by the same pagerState the effects watch. Each page is rendered
            // by PagerPageContent with uiState, both item lists and controllers, theme and every
            // remaining callback.
            x0.B_2.a(
                pagerState, pagerModifier, null, null, 0.0f, null, null, false, null, null, null,
                V0.c_2.c(
                    659878788,
                    PagerPageContent(
                        state, pagingItems, pagingController, theme, onRefresh, onRetry,
                        onItemClick, onStart, onBack, listItems, listController, onLastItem
                    ),
                    composer
                ),
                composer, 0
            )
            // Matches the column's composer.C() from the start of the layout.
            composer.q()
        }
    }
}
