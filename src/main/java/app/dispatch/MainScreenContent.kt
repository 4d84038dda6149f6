/*
 * Draws the body of the main screen inside a padded column: a loading indicator while
 * state.loading is set, otherwise a weighted LazyColumn filled by MonitorListContent, plus a
 * ModalBottomSheet hosting SortBottomSheetContent whenever expanded is true. The padding, the
 * composer and the change flags arrive as untyped arguments and are cast first. The list content
 * and the dismiss action are cached in the composer's remembered slots and rebuilt only when their
 * inputs change. Each branch sits in its own replaceable group, so switching branches replaces a
 * whole group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package app.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.common.StateAction
import app.components.LoadingIndicator
import monitor.MonitorActivity
import monitor.MonitorKind
import monitor.MonitorSummary
import app.sorting.SortOrder

internal class MainScreenContent(
    private val state: IncidentSheetCallbacks,
    private val items: LazyPagingItems<MonitorSummary>,
    private val onSelect: (Long) -> Unit,
    private val onToggle: (Long) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val sortOrder: MutableState<SortState>,
    private val onSortChange: (SortOrder) -> Unit,
    private val onSheetAction: (MonitorKind) -> Unit,
    private val onMenuAction: (MonitorActivity) -> Unit,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        var flags = p3 as Int
        // When the caller has not reported whether padding changed, compare it here and mark 4 for
        // changed or 2 for unchanged, so the skip test below has a definite answer.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(padding)) 4 else 2
        }
        // Skips only when the masked flags equal 18 and the composer allows skipping; for example,
        // flags of 20 from a changed padding mask to 16 and force the column to be drawn again.
        if ((flags and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(padding)
            // Column node holding the list and the loading indicator
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new layout node is created when this composition inserts content; on recomposition
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written to the node only on insert or when it differs from the
            // remembered one, so an unchanged position does not update the node again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater(composer).set(materialized, ComposeUiNode.SetModifier)
            // Loading and list content live in different replaceable groups, so toggling loading
            // replaces one subtree with the other instead of matching them up.
            if (state.loading) {
                composer.startReplaceableGroup(1144025159)
                LoadingIndicator(Modifier.padding(top = 16.0.dp), 0.0f, 0L, composer, 6, 6)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1144199069)
                require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
                // A weight of 1 with fill set makes the list take the column height left over by
                // other children.
                val weight = LayoutWeightElement(1.0f, true)
                composer.startReplaceableGroup(1838028020)
                // Non-short-circuit or runs all four checks, so each records its current value in
                // the composer even when an earlier one already reports a change.
                val changed = composer.changedInstance(items) or composer.changedInstance(state) or
                    composer.changed(onSelect) or composer.changed(onToggle)
                var content = composer.rememberedValue()
                // Composer.Companion.Empty means no value has been remembered in this slot yet, as
                // on the first composition.
                if (changed || content == Composer.Companion.Empty) {
                    content = MonitorListContent(items, state, onSelect, onToggle)
                    composer.updateRememberedValue(content)
                }
                composer.endReplaceableGroup()
                LazyColumn(
                    weight, null, null, false, null, null, null, false, null,
                    content as LazyListScope.() -> Unit, composer, 0, 510,
                )
                composer.endReplaceableGroup()
            }
            // The sheet group is opened even when expanded is false, so the group structure stays
            // the same whether or not the sheet is shown.
            composer.startReplaceableGroup(1838078099)
            if (expanded.value) {
                val corner = 16.0.dp
                val shape = RoundedCornerShape(topStart = corner, topEnd = corner)
                val fill = Modifier.fillMaxSize()
                val containerColor = (composer.consume(LocalColorScheme) as ColorScheme).i()
                composer.startReplaceableGroup(1838082695)
                // The dismiss action is remembered with no change keys, so it is built once and
                // keeps the expanded state object captured on the first composition.
                var onDismiss = composer.rememberedValue()
                if (onDismiss == Composer.Companion.Empty) {
                    onDismiss = StateAction(expanded, 1)
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceableGroup()
                // The sheet content receives expanded, so choices made in the sheet can close it
                // by setting the state to false.
                ModalBottomSheet(
                    onDismiss as () -> Unit, fill, null, 0.0f, false, shape, containerColor, 0L, 0.0f, 0L,
                    null, null, null,
                    composableLambda(
                        composer,
                        766229705,
                        true,
                        SortBottomSheetContent(sortOrder, state, onSortChange, onSheetAction, onMenuAction, expanded),
                    ),
                    composer, 54, 8092,
                )
            }
            composer.endReplaceableGroup()
            // Closes the column node begun by startReusableNode once the list and sheet groups
            // have been emitted inside it.
            composer.endNode()
        }
    }
}
