/*
 * Draws the body of the reactions screen inside the padding it receives: one column node holding a
 * tab row and, below it, a pager whose pages come from ReactionsPageContent. The selected tab and
 * the pager are linked through two remembered effects. ScrollToTabEffect is built from pagerState
 * and the tab index and is passed along with that index. PageChangeEffect is built from onTabClick
 * and pagerState and is passed along with the pager's current page. The state, tab index and both
 * callbacks are captured at construction, so new values need a new instance.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.posts.reactions

import G0.Z5_2
import G0.m0_2
import G0.w0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.N_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.t1_2
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import x0.f0_2
import G0.g
import G0.i
import kotlinx.coroutines.CoroutineScope

class ReactionsTabsContent(
    private val tabIndex: Int,
    private val onTabClick: (
        Int,
    ) -> Unit,
    private val state: AccountComposables,
    private val onUserClick: (
        UserSummaryDomainModel,
    ) -> Unit,
) : (PaddingValues, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Only paddingValues is compared here. When the caller left its slot empty (changed and 6
        // is 0), it gets 4 if changed and 2 if not. Skipping needs the masked value 18: padding
        // unchanged (2), bit 16 from the caller, and the lowest bit clear. For example, changed 16
        // with equal padding gives 18, so the body is skipped while the composer is skipping.
        if ((if (changed and 6 == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed) and 0x13 == 18 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1568799987)
            // Nothing invalidates this slot, so the first PageCountProvider is kept for the life
            // of this group.
            var pageCount = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (pageCount == empty) {
                pageCount = PageCountProvider()
                composer.updateRememberedValue(pageCount)
            }
            val pageCountProvider = pageCount as () -> Int
            composer.endReplaceGroup()
            val initialPage = tabIndex
            val pagerState = f0_2.b(initialPage, composer, pageCountProvider)
            composer.startReplaceGroup(1568801903)
            // The effect is rebuilt when either pagerState or initialPage changes, so it never
            // holds a stale pager or index. initialPage is also passed to N_2.d alongside it.
            val scrollChanged = composer.changed(pagerState) or composer.changed(initialPage)
            var scrollEffect = composer.rememberedValue()
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = ScrollToTabEffect(pagerState, initialPage, null)
                composer.updateRememberedValue(scrollEffect)
            }
            composer.endReplaceGroup()
            N_2.d(composer, scrollEffect as suspend CoroutineScope.() -> Unit, initialPage)

            // currentPage is read during composition and passed with PageChangeEffect. The effect
            // itself is rebuilt only when onTabClick or pagerState changes.
            val currentPage = pagerState.currentPage
            composer.startReplaceGroup(1568805512)
            val pageChanged = composer.changed(onTabClick) or composer.changed(pagerState)
            var pageEffect = composer.rememberedValue()
            if (pageChanged || pageEffect == empty) {
                pageEffect = PageChangeEffect(onTabClick, pagerState, null)
                composer.updateRememberedValue(pageEffect)
            }
            composer.endReplaceGroup()
            N_2.d(composer, pageEffect as suspend CoroutineScope.() -> Unit, currentPage)

            val modifierCompanion = androidx.compose.ui.Modifier
            val columnModifier = j0_2.e(v0_2.c, paddingValues)
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.Arrangement.Top,
                androidx.compose.ui.Alignment.Start,
                composer,
                0,
            )
            val compositeKeyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeConstructor = y1.e_2.a_2.b_4
            if (composer.applier == null) {
                m0_2.e()
            }
            // The tab row and the pager are emitted between startReusableNode and endNode, so both
            // become children of this one node. createNode runs only on the first insertion, and
            // later passes reuse the node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, y1.e_2.a_2.f, measurePolicy)
            t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val setCompositeKeyHash = y1.e_2.a_2.g
            // The composite key hash is written again only on insertion or when the remembered
            // value differs from the current hash, so unchanged passes skip the write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Nc.i_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, y1.e_2.a_2.d_4, materializedModifier)

            val colorScheme = w0_2.a_5
            val containerColor = composer.consume(colorScheme).i()
            val contentColor = composer.consume(colorScheme).g()
            Z5_2.a(
                tabIndex,
                null,
                containerColor,
                contentColor,
                null,
                null,
                V0.c_2.c(
                    -1603114173,
                    ReactionTabs(
                        tabIndex,
                        onTabClick,
                        state,
                    ),
                    composer,
                ),
                composer,
                1572864,
            )
            val fillWidth = v0_2.b(modifierCompanion, 1.0f)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The pager receives the same pagerState object that both effects above were built
            // from, so the effects and the pages act on one shared state.
            x0.B_2.a(
                pagerState,
                Kc.v0_2.a(
                    1.0f,
                    fillWidth,
                    true,
                ),
                null,
                null,
                0.0f,
                null,
                null,
                false,
                null,
                null,
                null,
                V0.c_2.c(
                    -561489926,
                    ReactionsPageContent(state, onUserClick),
                    composer,
                ),
                composer,
                0,
            )
            // endNode closes the node opened by startReusableNode. Without it, the tab row and
            // pager would stay open under this node and later siblings would nest inside it.
            composer.endNode()
        }
    }
}
