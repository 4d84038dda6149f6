/*
 * Composes the incident screen body inside scaffold padding. It opens a single layout node, then
 * shows either a loading background or the incident list, and adds the filter sheet when
 * isFilterVisible is true. The list content is an IncidentListContent built from items,
 * pinnedItems, state, theme and the click, refresh and back callbacks; it is cached in the
 * composer and rebuilt only when one of these changes. The sheet content is ModalSheetContent,
 * which receives the sort tab state, sheetState and the four filter callbacks, and it hides the
 * sheet by setting isFilterVisible to false after a pick. Groups and the node are opened and
 * closed in strict nesting order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package app.incidents.screens

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.containerselector.ui.ComposeHelpers
import app.incident.feed.IncidentFeedDomainModel
import app.ui.compose.BackgroundBox
import com.google.common.collect.ImmutableList
import net.cylerel.app.core.Theme
import G0.i

internal class ScreenContent(
    private val state: FormState,
    private val items: ImmutableList<IncidentFeedDomainModel>,
    private val theme: Theme,
    private val onItemClick: (IncidentFeedDomainModel) -> Unit,
    private val onItemLongClick: (IncidentFeedDomainModel) -> Unit,
    private val onRefresh: () -> Unit,
    private val onBack: () -> Unit,
    private val pinnedItems: ImmutableList<IncidentFeedDomainModel>,
    private val isFilterVisible: MutableState<Boolean>,
    private val sortState: MutableState<MonitorDao>,
    private val sheetState: IncidentSearchState,
    private val onSortChanged: (SortOrder) -> Unit,
    private val onCategoryChanged: (RemoveLocationIdRef) -> Unit,
    private val onAssigneeChanged: (Priority) -> Unit,
    private val onStatusChanged: (DateFilter) -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(l0_2: PaddingValues, i_: Composer, i: Int) {
        var flags = i
        // If the caller left the padding bits empty, they become 4 when l0_2 changed and 2 when it
        // did not.
        if ((i and 0x06) == 0) {
            flags = flags or if (i_.changed(l0_2)) 4 else 2
        }
        // Skipping needs the masked flags to read 0x12, which is the padding marked unchanged (2)
        // plus bit 16, and the composer must also be in a skipping state.
        if ((flags and 0x13 == 0x12) && i_.skipping) {
            i_.skipToGroupEnd()
        } else {
            // Column laid out inside the scaffold padding
            val rememberedModifier = Modifier.padding(l0_2)
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.c,
                a1.d_2.a_2.m,
                i_,
                0
            )
            val compositeKeyHash = i_.compoundKeyHash
            val localMap = i_.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(i_, rememberedModifier)

            val factory = y1.e_2.a_2.b_4

            // Node creation needs an applier; without one, G0.m0_2.e() runs and a
            // NullPointerException is thrown before any node is started.
            if (i_.applier == null) {
                G0.m0_2.e()
                throw NullPointerException()
            }
            i_.startReusableNode()

            // A node is created from factory only while inserting; on recomposition the existing
            // node is reused. startReusableNode is paired with endNode at the end of invoke.
            if (i_.inserting) i_.createNode(factory) else i_.useNode()

            androidx.compose.runtime.t1_2.a(i_, y1.e_2.a_2.f, measurePolicy)
            androidx.compose.runtime.t1_2.a(i_, y1.e_2.a_2.e_4, localMap)

            val setCompositeKeyHash = y1.e_2.a_2.g
            // The composite key hash is written only for a new node or when the remembered value
            // differs from the current hash.
            if (i_.inserting || i_.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.emitGroup(compositeKeyHash, i_, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.t1_2.a(i_, y1.e_2.a_2.d_4, materializedModifier)

            val formState = this.state
            // While isLoading is true, BackgroundBox with 16 dp top padding replaces the list, so
            // the list branch runs only when loading is false.
            if (formState.isLoading) {
                i_.startReplaceGroup(402583532)
                BackgroundBox.drawBackground(Modifier.padding(top = 16.dp), 0.0f, 0L, i_, 6, 6)
                i_.endReplaceGroup()
            } else {
                i_.startReplaceGroup(402844242)
                // With the literal weight 1.0 this guard never fires; the weight element then lets
                // the list fill the space left in the column.
                if (!(1.0f > 0.0)) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                val modifier2 = LayoutWeightElement(1.0f, true)

                // List padding is 0 dp at start and end, 8 dp at the top and 120 dp at the bottom.
                val config = PaddingValues(0.dp, 8.dp, 0.dp, 120.dp)

                i_.startReplaceGroup(567195109)

                val list = this.items
                // Despite the variable names, these are booleans chained with non-short-circuit
                // or, so every changed() call runs on every pass and the composer's slot reads
                // stay in the same order.
                val theme = i_.changedInstance(list)
                val themeAccess = this.theme
                val configAccess = theme or i_.changed(themeAccess)
                val accessBlock = configAccess or i_.changed(this.onItemClick) or i_.changed(formState)
                val rootNode = accessBlock or i_.changed(this.onItemLongClick)
                val motionFactory = rootNode or i_.changed(this.onRefresh)
                val onHoverIcon = motionFactory or i_.changed(this.onBack)
                val pauseContent = onHoverIcon or i_.changedInstance(this.pinnedItems)

                var rememberedValue = i_.rememberedValue()
                // When no tracked input changed, the stored IncidentListContent is reused, so the
                // list receives the same content instance across such recompositions.
                if (pauseContent || rememberedValue == Composer.Empty) {
                    rememberedValue = IncidentListContent(
                        list,
                        formState,
                        this.pinnedItems,
                        themeAccess,
                        this.onItemClick,
                        this.onItemLongClick,
                        this.onRefresh,
                        this.onBack
                    )
                    i_.updateRememberedValue(rememberedValue)
                }

                val staticSlot = rememberedValue as Function1<*, *>
                i_.endReplaceGroup()

                v0.d_2.a(
                    modifier2,
                    null,
                    config,
                    false,
                    null,
                    null,
                    null,
                    false,
                    null,
                    staticSlot,
                    i_,
                    0,
                    506
                )
                i_.endReplaceGroup()
            }

            i_.startReplaceGroup(567324527)
            val isFilterVisible = isFilterVisible
            // The replace group around this check is opened and closed whether or not the sheet
            // shows, so the group structure stays the same in both cases.
            if (isFilterVisible.value) {
                val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                val sheetModifier = androidx.compose.foundation.layout.v0_2.c
                val colorValue = (i_.consume(G0.w0_2.a_5) as G0.v0_2).i()

                i_.startReplaceGroup(567328834)
                var rememberedValueInsert = i_.rememberedValue()
                // The dismiss lambda has no keys, so it is created on first composition and reused
                // afterwards.
                if (rememberedValueInsert == Composer.Empty) {
                    rememberedValueInsert = DismissSheetLambda(isFilterVisible, 0)
                    i_.updateRememberedValue(rememberedValueInsert)
                }
                val onDismiss = rememberedValueInsert as Function0<*>
                i_.endReplaceGroup()

                // A new ModalSheetContent is built on each pass from the current state and
                // callbacks, wrapped by V0.c_2.c under a fixed key, and passed along with
                // onDismiss, the top-rounded shape and the consumed colour.
                K0.g3_2.a(
                    onDismiss,
                    sheetModifier,
                    null,
                    0.0f,
                    false,
                    sheetShape,
                    colorValue,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    V0.c_2.c(-1537665817, ModalSheetContent(
                        selectedTab = sortState,
                        sheetItems = sheetState,
                        onSortSelected = onSortChanged,
                        onCategorySelected = onCategoryChanged,
                        onAssigneeSelected = onAssigneeChanged,
                        onStatusSelected = onStatusChanged,
                        isVisible = isFilterVisible
                    ), i_),
                    i_, 54, 8092
                )
            }
            // The sheet group closes before endNode, keeping every group nested inside the node
            // opened by startReusableNode.
            i_.endReplaceGroup()
            i_.endNode()
        }
    }
}
