/*
 * Lays out the home screen inside the given padding as one column: an optional section given
 * onRetry, a row of users shown only when comments is non-empty, a tab strip built from state and
 * onPageChanged, and a pager that takes the remaining height. ScreenOverlay is composed after the
 * column. One pagerState, built from state.selectedTabIndex, is shared by two effects and the
 * pager. Each remembered lambda sits in its own replace group and is rebuilt only when the
 * composer reports a change in its inputs, so these groups must open in the same order on every
 * composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.home

import G0.Z5_2
import G0.m0_2
import G0.w0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.N_2
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import com.google.common.collect.ImmutableList
import androidx.compose.ui.graphics.RectangleShape
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import shared.ScreenOverlay
import x0.f0_2
import G0.g
import G0.i

class UserListScreen(
    val state: HomeViewState,
    val onPageChanged: (Int) -> Unit,
    val onRetry: () -> Unit,
    val comments: ImmutableList<UserSummaryDomainModel>,
    val selectedId: Long,
    val onUserClick: (UserSummaryDomainModel) -> Unit,
    val headerContent: V0.b_2,
    val bodyContent: V0.b_2,
    val footerContent: V0.b_2,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // Sets bit 0x4 when paddingValues differs from the last composition and 0x2 when it does
        // not, unless the caller already set bits in 0x6. For example, changed = 0 with unchanged
        // padding gives dirty = 0x2; 0x2 and 0x13 is 0x2, not 0x12, so the body is composed.
        val dirty = if ((changed and 0x00000006) == 0) {
            changed or (if (composer.changed(paddingValues)) 4 else 2)
        } else changed
        // Only when dirty has 0x10 and 0x2 set with 0x1 clear, and composer.skipping returns true, does
        // composer.skipToGroupEnd() replace everything below.
        if ((dirty and 0x00000013) == 0x00000012 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = state.selectedTabIndex
            composer.startReplaceGroup(7932449)
            val EMPTY = Composer.Empty
            // Composer.Empty comes back only before this slot has been written, so ReturnThree is
            // created once and reused on later compositions.
            var rememberNoOpFunction = composer.rememberedValue()
            if (rememberNoOpFunction == EMPTY) {
                rememberNoOpFunction = ReturnThree()
                composer.updateRememberedValue(rememberNoOpFunction)
            }
            val intCallback = rememberNoOpFunction as () -> Int
            composer.endReplaceGroup()
            // Both effects below and the pager read this pagerState, so all three act on the same
            // state object.
            val pagerState = f0_2.b(item, composer, intCallback)
            val items = state.selectedTabIndex
            composer.startReplaceGroup(7934563)
            val memoized = composer.changed(pagerState)
            val stateChanged = composer.changed(state)

            // The non-short-circuit or makes both composer.changed calls run every time. Each call
            // reads a slot, and skipping one would shift the slots of every call after it.
            val scrollToItem = memoized or stateChanged
            var rememberNoOpFunction1 = composer.rememberedValue()
            // HomeScrollToIndexLambda is rebuilt when pagerState or state has changed, so the
            // stored lambda captures the current pair.
            if (scrollToItem || rememberNoOpFunction1 == EMPTY) {
                rememberNoOpFunction1 = HomeScrollToIndexLambda(pagerState, state, null)
                composer.updateRememberedValue(rememberNoOpFunction1)
            }
            val homeScrollToIndexLambda = rememberNoOpFunction1 as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()

            // Keyed on selectedTabIndex; the HomePageSelectedEffect call below is keyed on
            // pagerState.currentPage instead.
            N_2.d(composer, homeScrollToIndexLambda, items)

            val currentPage = pagerState.currentPage
            composer.startReplaceGroup(7938359)
            val memoized1 = composer.changed(onPageChanged)
            val pagerStateChanged = composer.changed(pagerState)
            // The same rule applies here: HomePageSelectedEffect is rebuilt when onPageChanged or
            // pagerState changes, and both changed calls always run.
            val pageChanged = memoized1 or pagerStateChanged

            var rememberNoOpFunction2 = composer.rememberedValue()
            if (pageChanged || rememberNoOpFunction2 == EMPTY) {
                rememberNoOpFunction2 = HomePageSelectedEffect(onPageChanged, pagerState, null)
                composer.updateRememberedValue(rememberNoOpFunction2)
            }
            val homePageSelectedEffect = rememberNoOpFunction2 as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()

            N_2.d(composer, homePageSelectedEffect, currentPage)

            val modifier = Modifier.Companion

            // Column node holding the header, the user row, the tabs and the pager
            val columnModifier = j0_2.e(v0_2.c, paddingValues)
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.Arrangement.Top,
                androidx.compose.ui.Alignment.Start,
                composer,
                0
            )
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = y1.e_2.a_2.b_4
            if (composer.applier == null) {
                m0_2.e()
            }
            // The column node opens here and is closed by endNode after the pager, so everything
            // composed in between becomes its content. On first composition a node is created from
            // nodeFactory; on later compositions the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, y1.e_2.a_2.f, measurePolicy)
            t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val setCompositeKeyHash = y1.e_2.a_2.g
            // The key hash is written on insertion, or when the remembered value differs from
            // compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Nc.i_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, y1.e_2.a_2.d_4, materializedModifier)

            // The optional section sits in its own replace group, so showing or hiding it does not
            // shift the slots of the row and pager that follow.
            composer.startReplaceGroup(-1325186296)

            if (state.smartTaskSectionVisible) {
                IncidentDetailsRouteRecomposer(onRetry, null, composer, 0)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-1325180633)

            val items1 = comments

            val isEmpty: Boolean = items1.isEmpty()

            // When comments is empty, nothing is emitted inside this group and the column goes
            // straight to the tab strip.
            if (!isEmpty) {
                val rowModifier = j0_2.h(
                    androidx.compose.foundation.a_2.a(
                        v0_2.r(v0_2.b(modifier, 1.0f), null, 3),
                        (composer.consume(w0_2.a_5) as androidx.compose.material.Colors).i(),
                        RectangleShape
                    ),
                    0.0f,
                    4f,
                    1
                )
                val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                // The same 8f value sets the gap between items and all four sides of the content
                // padding.
                val spacing = 8f
                val arrangement = androidx.compose.foundation.layout.b_2.h(spacing)
                val contentPadding = androidx.compose.foundation.layout.m0_2(spacing, spacing, spacing, spacing)
                composer.startReplaceGroup(-1325164465)

                // comments, selectedId and onUserClick are all checked, again with a
                // non-short-circuit or. A change in any of them rebuilds LazyRowItemsContent.
                val usersChanged = composer.changed(items1)
                val selectedChanged = composer.changed(selectedId)
                val usersOrSelectedChanged = usersChanged or selectedChanged
                val clickChanged = composer.changed(onUserClick)

                val itemsChanged = usersOrSelectedChanged or clickChanged

                var rememberedValue2 = composer.rememberedValue()
                if (itemsChanged || rememberedValue2 == EMPTY) {
                    rememberedValue2 = LazyRowItemsContent(
                        comments = items1,
                        selectedId = selectedId,
                        onUserClick = onUserClick
                    )
                    composer.updateRememberedValue(rememberedValue2)
                }
                val commentsContent = rememberedValue2 as (Any?) -> Unit
                composer.endReplaceGroup()
                v0.d_2.b(
                    rowModifier, null, contentPadding, arrangement, verticalAlignment, null, false, null,
                    commentsContent, composer, 221568, 458
                )
            }
            composer.endReplaceGroup()

            val colorSchemeLocal = w0_2.a_5
            val containerColor = (composer.consume(colorSchemeLocal) as androidx.compose.material.Colors).i()
            val contentColor = (composer.consume(colorSchemeLocal) as androidx.compose.material.Colors).g()

            val tabsContent = V0.c_2.c(
                -213120267,
                HomeTabsContent(state, onPageChanged),
                composer
            )
            // The tab strip gets the selected index from state, the two colors read from the
            // Colors local, and HomeTabsContent wrapped as its content.
            Z5_2.a(state.selectedTabIndex, null, containerColor, contentColor, null, null, tabsContent, composer, 1572864)

            // Pager takes the remaining height of the column
            val pagerModifier = v0_2.b(modifier, 1.0f)
            // The weight must be positive; a value of zero or less would throw
            // IllegalArgumentException before the pager is composed.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            val weightedModifier = Kc.v0_2.a(1.0f, pagerModifier, true)
            // HorizontalPagerContent shows headerContent for page 0, bodyContent for page 1 and
            // footerContent for every other page, driven by the same pagerState the two effects
            // watch.
            x0.B_2.a(
                pagerState, weightedModifier, null, null, 0.0f, null, null, false, null, null, null,
                V0.c_2.c(1075490924, HorizontalPagerContent(headerContent, bodyContent, footerContent), composer),
                composer, 0
            )
            // Closes the column node, so ScreenOverlay below is composed outside the column rather
            // than inside it.
            composer.endNode()

            ScreenOverlay(null, null, null, null, composer, 0)
        }
    }
}
