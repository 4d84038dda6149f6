/*
 * Supplies a composable body that receives padding values, a composer and a changed bitmask. It
 * emits a first layout node whose modifier joins the incoming padding, a window-insets padding and
 * a fill element. The banner sheet may be placed inside that node, and a second node that only
 * fills is emitted after it. The banner sheet appears only when hideBanner is false and
 * sheetVisible holds true, and its two callbacks are cached in composer slots. The main content is
 * built so that LocalBannerInsets receives whether settings.status differs from
 * ConfirmDismissCallback.NONE.
 */
package app.tabroot

import android.content.Context
import androidx.compose.runtime.i_2.a_2.a as slotEmptyMarker
import app.containerselector.ui.ComposeHelpers
import app.session.TabModel
import net.cylerel.app.ConnectionBannerKt
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.MainContent
import net.cylerel.app.core.features.appstate.AppStateController
import kotlin.jvm.functions.Function3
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
import androidx.compose.runtime.l
import androidx.compose.runtime.n
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2
import androidx.compose.ui.renamed.R
import androidx.compose.runtime.getValue

/**
 * Only paddingValues goes through the changed bitmask, so every field here is read afresh each
 * time the body runs rather than compared.
 */
class MainScreenContent(
    @JvmField val hideBanner: Boolean,
    @JvmField val model: TabModel,
    @JvmField val uiState: BannerState,
    @JvmField val dialogShown: androidx.compose.runtime.j0_2<Boolean>,
    @JvmField val sheetVisible: androidx.compose.runtime.j0_2<Boolean>,
    @JvmField val settings: BannerViewState,
    @JvmField val context: Context,
    @JvmField val appState: AppStateController,
    @JvmField val prefs: app.diagnostics.capability.Navigator,
    @JvmField val navigator: GlobalDeepLinkController
) : Function3<androidx.compose.foundation.layout.l0_2, androidx.compose.runtime.i_2, Int, Unit> {

    override fun invoke(
        paddingValues: androidx.compose.foundation.layout.l0_2,
        composer: androidx.compose.runtime.i_2,
        changed: Int
    ) {
        var changed = changed
        // Bits 2 and 4 (mask 6) describe paddingValues; when both are clear, the result of
        // composer.K(paddingValues) sets 4 or 2, e.g. changed = 0 with a false result becomes 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.K(paddingValues)) 4 else 2)
        }
        // Whether composer.h() is even consulted depends on changed and 19 equalling exactly 18:
        // changed = 18 gives 0, so composer.h() decides, while changed = 20 gives 16 xor 18 = 2,
        // so the body runs.
        if (((changed and 19) xor 18) == 0 && composer.h()) {
            composer.D()
        } else {
            // Apply the padding values and the window insets
            val m = androidx.compose.foundation.layout.j0_2.e(androidx.compose.ui.d_2.a_2.a, paddingValues)
            val insets = androidx.compose.foundation.layout.G0_2.a_2.c(composer).k
            val bottomInsetProvider = androidx.compose.foundation.layout.e0_2(
                insets,
                androidx.compose.foundation.layout.M0_2.f
            )
            // The insets padding is joined to the paddingValues modifier m; fillModifier is then
            // added to that result, and fillModifier is later reused on its own for the second
            // node.
            val modifier = androidx.compose.foundation.layout.H0_2.a(m, bottomInsetProvider)

            // FillElement
            val fillModifier = androidx.compose.foundation.layout.v0_2.c
            val bottomPaddedModifier = modifier.R(fillModifier)
            val columnPolicy = androidx.compose.foundation.layout.q0_2.a(
                androidx.compose.foundation.layout.b_2.a,
                a1.d_2.a_2.j,
                composer,
                0
            )
            val compositeKeyHash = composer.G()
            val localMap = composer.l()
            // Materialize the modifier of the first layout node
            val m2 = androidx.compose.ui.c_2.c(composer, bottomPaddedModifier)

            // LayoutNode creation and apply
            val constructor = y1.e_2.a_2.b_4
            // A null composer.i() ends in a thrown NullPointerException after G0.m0_2.e() runs, so
            // no node is emitted in that case.
            if (composer.i() == null) {
                G0.m0_2.e()
                throw NullPointerException()
            }
            composer.C()
            // The choice between composer.r(constructor) and composer.n() rests only on
            // composer.e().
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.f, columnPolicy)
            androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.e_4, localMap)
            val compositeKeyBlock = y1.e_2.a_2.g
            // emitGroup runs when composer.e() is true or the value read differs from
            // compositeKeyHash, so an unchanged hash skips it.
            if (composer.e() || composer.w() != compositeKeyHash) {
                ComposeHelpers.emitGroup(compositeKeyHash, composer, compositeKeyHash, compositeKeyBlock)
            }
            androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.d_4, m2)

            // Banner content
            composer.L(1935826209)
            if (!hideBanner) {
                if (sheetVisible.getValue()) {
                    val tabModel = model
                    val tabs = tabModel.tabs()
                    val selfNode = uiState.selfNode
                    composer.L(1935836291)
                    // The stored TabSelectRouter is reused unless composer.y(tabModel) is true or
                    // the slot read by composer.w() still holds slotEmptyMarker; only then is a
                    // new one built and handed to composer.p.
                    val changedKey = composer.y(tabModel)
                    var slotValue = composer.w()
                    val slotEmpty = slotEmptyMarker
                    if (changedKey || slotValue == slotEmpty) {
                        slotValue = TabSelectRouter(tabModel)
                        composer.p(slotValue)
                    }
                    val onTabSelect = slotValue as Function1<*, *>
                    composer.F()
                    composer.L(1935840855)
                    val dialogState = dialogShown
                    // Same caching as above, keyed on dialogShown through composer.K; a new
                    // ToggleStateLambda is built from dialogState and 0.
                    val changedDialog = composer.K(dialogState)
                    var slotValue2 = composer.w()
                    if (changedDialog || slotValue2 == slotEmpty) {
                        slotValue2 = ToggleStateLambda(dialogState, 0)
                        composer.p(slotValue2)
                    }
                    val onToggle = slotValue2 as Function0<*>
                    composer.F()
                    // Tabs come from the model, selfNode and details from uiState; the trailing
                    // null and 0 are passed as they stand.
                    DenyIncidentRef.BannerSheet(tabs, selfNode, uiState.details, onTabSelect, onToggle, null, composer, 0)
                }
            }
            composer.F()

            // Second layout node holding the main content
            val colPolicy2 = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.c,
                a1.d_2.a_2.m,
                composer,
                0
            )
            val compositeKeyHash2 = composer.G()
            val localMap2 = composer.l()
            // Materialize the fill modifier
            val m3 = androidx.compose.ui.c_2.c(composer, fillModifier)

            // Another LayoutNode apply
            if (composer.i() == null) {
                G0.m0_2.e()
                throw NullPointerException()
            }
            // This node reuses constructor and compositeKeyBlock from the first, but takes its own
            // colPolicy2, locals and fillModifier alone, without the padding or insets.
            composer.C()
            if (composer.e()) {
                composer.r(constructor)
            } else {
                composer.n()
            }
            androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.f, colPolicy2)
            androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.e_4, localMap2)
            if (composer.e() || composer.w() != compositeKeyHash2) {
                ComposeHelpers.emitGroup(compositeKeyHash2, composer, compositeKeyHash2, compositeKeyBlock)
            }
            androidx.compose.runtime.t1_2.a(composer, y1.e_2.a_2.d_4, m3)

            // Provide whether a status is set to the content
            val showIndicator = settings.status != ConfirmDismissCallback.NONE
            val reference = CreateGroupReference(showIndicator)
            val provided = ConnectionBannerKt.LocalBannerInsets.b(reference)

            // CompositionLocalProvider
            val tabBarContent = V0.c_2.c(
                -1791435474,
                MainContent(settings, context, uiState, appState, prefs, navigator),
                composer
            )
            androidx.compose.runtime.y_2.a(provided, tabBarContent, composer, 56)
            // The else branch ends with two composer.q() calls, one for each composer.C() made
            // above.
            composer.q()
            composer.q()
        }
    }
}
