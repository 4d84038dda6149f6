/*
 * Renders the incident-creation screen body as a function object that the scaffold invokes with
 * its padding, driving the Compose Composer directly rather than through composable calls. A root
 * box holds a scrolling column (text field, action row, factory-built view) and a bottom column
 * (optional media row, divider, and a bar of four selector boxes with a priority view between the
 * second and third). The shared mediaSelection state and every callback are captured in small
 * remembered lambda objects, rebuilt only when composer.changed or changedInstance reports a
 * differing input. Node starts and endNode calls must stay balanced, and remember and group calls
 * must keep their order, because the composer matches slots by position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ixdaro.old

import alignment.Alignments
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableLambdas
import app.containerselector.ui.ComposeHelpers
import app.incidents.ui.ActionContent
import app.incidents.ui.IxdaRoBase
import app.incidents.ui.IncidentLocationUIModel
import app.incidents.ui.ResultHandler
import app.input.TextFields
import app.text.DetailItem
import app.theme.ThemeColors
import focus.FocusHandle
import graphics.Shapes
import lazylist.LazyLists
import material.ColorPaletteLocals
import material.Composables
import material.Dividers
import material.SelectorBoxes
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import node.UiNode
import resources.StringResources
import scroll.Scrolling

/**
 * Content of the incident creation screen, laid out inside the scaffold's padding:
 * a scrolling column with the text input, the action row and the map, followed by
 * the optional media row and the bottom selector bar.
 */
class LorneTixContent(
    val incident: DetailItem,
    val onIncidentChange: (DetailItem) -> Unit,
    val mediaSelection: IxdaRoState,
    val onActionClick: (LorneTixActionUIModel) -> Unit,
    val onActionsSelected: (ContentDomainModel, List<LorneTixActionUIModel>) -> Unit,
    val theme: Theme,
    val onWebEvent: (IncidentLocationUIModel) -> Unit,
    val onDismiss: () -> Unit,
    val onMediaEvent: (IxdaRoBase) -> Unit,
    val onPriorityChange: (IncidentPriority) -> Unit,
    val onSelectionChange: (Set<Long>, Set<Long>, Set<Long>) -> Unit,
    val onIdsSelected: (List<Long>) -> Unit,
    val onIndexSelected: (Int) -> Unit
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * The suppression covers the casts of remembered values back to function types, since
     * rememberedValue returns Any?. The body emits the whole node tree in one pass against the
     * given composer, and its only parameter-change tracking is for innerPadding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        innerPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // dirty starts from the caller's bits and only gains the innerPadding state bits computed
        // below; it is then used solely for the skip decision.
        var dirty = changed

        // When neither of the two bits in 6 is set, the caller did not say whether innerPadding
        // changed, so the composer compares it. Example: changed = 0 and an equal padding gives
        // dirty = 2, while a different padding gives dirty = 4. If changed is already 4, no
        // comparison runs and dirty stays 4.
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        // The body is skipped only when dirty masked by 19 equals 18 and the composer allows
        // skipping. Example: changed = 16 with an equal padding gives dirty = 18, 18 and 19 = 18,
        // so it skips; changed = 0 gives dirty = 2, 2 and 19 = 2, so it recomposes.
        if ((dirty and 19) != 18 || !composer.skipping) {
            val baseModifier = Modifier
            // innerPadding enters the tree only through this modifier, which is why it is the sole
            // parameter whose change feeds the dirty bits.
            val paddedModifier = j0_2.e(v0_2.b(baseModifier, 1.0f), innerPadding)
            val insets = O0_2.a(composer)
            val rootModifier = H0_2.a(paddedModifier, e0_2(insets, 32))
            // The root box uses top-start alignment, so the scrolling column and the bottom column
            // are both placed from the top-left of the padded area.
            val boxPolicy = androidx.compose.foundation.layout.f_2.d(Alignments.Companion.topStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = androidx.compose.ui.c_2.c(composer, rootModifier)
            val nodeFactory = UiNode.Companion.nodeFactory
            // A node is only emitted once the composer has an applier; a null applier is handed to
            // Composables.invalidApplier before any node work starts.
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            // On first composition (inserting) a fresh node is created from nodeFactory; on later
            // passes the existing node at this position is reused. Each startReusableNode here is
            // matched by an endNode, and the four closing endNode calls at the end of invoke
            // depend on this nesting.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Each UiNode setter is passed to t1_2.a with its value in the fixed order measure
            // policy, composition locals, key hash, modifier, and every node in this method
            // repeats that order.
            val setMeasurePolicy = UiNode.Companion.setMeasurePolicy
            t1_2.a(composer, setMeasurePolicy, boxPolicy)
            val setCompositionLocalMap = UiNode.Companion.setCompositionLocalMap
            t1_2.a(composer, setCompositionLocalMap, boxLocals)
            val setCompositeKeyHash = UiNode.Companion.setCompositeKeyHash
            // Only update the node's key hash when it is new or the hash changed
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeHelpers.emitGroup(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = UiNode.Companion.setModifier
            t1_2.a(composer, setModifier, boxModifier)
            // The scroll state is obtained through this composer, so it occupies a remembered slot
            // in the current group, and the column's scroll position depends on that slot staying
            // at the same position.
            val scrollModifier = j0_2.j(
                Scrolling.verticalScroll(v0_2.b(baseModifier, 1.0f), Scrolling.rememberScrollState(composer), true),
                0.0f, 0.0f, 0.0f, 100f, 7
            )
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.c,
                Alignments.Companion.start, composer, 0
            )
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.c_2.c(composer, scrollModifier)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, columnPolicy)
            t1_2.a(composer, setCompositionLocalMap, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeHelpers.emitGroup(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, setModifier, columnModifier)
            // Each startReplaceGroup key is a fixed literal that must stay unique among its
            // sibling groups and be closed by endReplaceGroup before the next group starts, or the
            // composer will mismatch slots.
            composer.startReplaceGroup(-1875918691)
            var focusValue = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty means this slot has never been written, so the FocusHandle is created
            // exactly once and the same instance is returned on every recomposition.
            if (focusValue == empty) {
                focusValue = FocusHandle()
                composer.updateRememberedValue(focusValue)
            }
            val focusHandle = focusValue as FocusHandle
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1875916371)
            var effectValue = composer.rememberedValue()
            if (effectValue == empty) {
                // Like the FocusHandle, the effect object is created only once with no change
                // checks, so it keeps referring to the first FocusHandle for the life of this
                // composition.
                effectValue = OldIxdaRoEffect(focusHandle, null)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            // The remembered effect is passed with Unit as its second argument, and the text field
            // below is attached to the same focusHandle, so both share one focus target.
            androidx.compose.runtime.N_2.d(composer, effect, Unit)
            val label = StringResources.stringResource(2131952008, composer)
            // This attaches the focusHandle remembered above to the text field's modifier, which
            // is what links the field to the effect.
            val textFieldModifier = androidx.compose.ui.focus.b_2.a(v0_2.b(baseModifier, 1.0f), focusHandle)
            composer.startReplaceGroup(-1875910158)
            val onIncidentChange = this.onIncidentChange
            val incidentChangeChanged = composer.changed(onIncidentChange)
            var valueChangeValue = composer.rememberedValue()
            // The handler wrapping onIncidentChange is rebuilt only when the callback instance
            // differs, so an unchanged callback keeps the text field's onValueChange identical
            // between passes.
            if (incidentChangeChanged || valueChangeValue == empty) {
                valueChangeValue = ResultHandler(onIncidentChange, 1)
                composer.updateRememberedValue(valueChangeValue)
            }
            val onValueChange = valueChangeValue as (Any?) -> Unit
            composer.endReplaceGroup()
            // The text field shows the incident value and reports edits through the remembered
            // ResultHandler rather than directly through onIncidentChange.
            TextFields.limitedTextField(
                incident, label, textFieldModifier, 2000, 10, false, false, null, null, null, false,
                onValueChange, composer, 27648, 32736
            )
            val horizontalPadding = 16f
            // horizontalPadding is reused for the embedded view's left and right padding further
            // down, so changing it moves both the action row and that view.
            val actionsPadding = j0_2.a(2, horizontalPadding)
            val actionsModifier = j0_2.j(v0_2.b(baseModifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13)
            composer.startReplaceGroup(-1875884743)
            val mediaSelection = this.mediaSelection
            val selectionChanged = composer.changedInstance(mediaSelection)
            val onActionClick = this.onActionClick
            // Non-short-circuit or makes every changed call run on every pass. Each call uses a
            // slot, so with || a true early result would skip later calls and shift this group's
            // slot layout.
            val actionClickChanged = selectionChanged or composer.changed(onActionClick)
            val onActionsSelected = this.onActionsSelected
            val actionsChanged = actionClickChanged or composer.changed(onActionsSelected)
            var actionsValue = composer.rememberedValue()
            if (actionsChanged || actionsValue == empty) {
                // The action row content captures mediaSelection, onActionClick and
                // onActionsSelected, so any of the three differing from the last pass produces a
                // new content lambda.
                actionsValue = IncidentSummaryBinder(mediaSelection, onActionClick, onActionsSelected)
                composer.updateRememberedValue(actionsValue)
            }
            val actionsContent = actionsValue as (Any?) -> Unit
            composer.endReplaceGroup()
            // The lazy row is driven entirely by actionsContent, with actionsPadding applied as
            // its content padding.
            LazyLists.lazyRow(
                actionsModifier, null, actionsPadding, null, null, null, false, null, actionsContent,
                composer, 390, 506
            )
            val mapBaseModifier = v0_2.r(v0_2.b(baseModifier, 1.0f), null, 3)
            val smallPadding = 8f
            val mapModifier = j0_2.j(mapBaseModifier, horizontalPadding, smallPadding, horizontalPadding, 0.0f, 8)
            composer.startReplaceGroup(-1875842047)
            var mapFactoryValue = composer.rememberedValue()
            // The view factory is remembered with no change checks, so it is built once and never
            // replaced even if the class's fields change.
            if (mapFactoryValue == empty) {
                mapFactoryValue = MiscViewFactory(0)
                composer.updateRememberedValue(mapFactoryValue)
            }
            val mapFactory = mapFactoryValue as (Any?) -> Any?
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1875837414)
            val theme = this.theme
            // mediaSelection is compared again here because this is a separate replace group with
            // its own slots; the earlier comparison does not carry over.
            val themeChanged = composer.changed(theme) or composer.changedInstance(mediaSelection)
            val onWebEvent = this.onWebEvent
            val webEventChanged = themeChanged or composer.changed(onWebEvent)
            val onDismiss = this.onDismiss
            val mapChanged = webEventChanged or composer.changed(onDismiss)
            var mapUpdateValue = composer.rememberedValue()
            if (mapChanged || mapUpdateValue == empty) {
                // The binder takes onDismiss before onWebEvent, the reverse of the order of the
                // change checks, so keep the constructor arguments in this order when editing.
                mapUpdateValue = IxdaRoMapBinder(theme, mediaSelection, onDismiss, onWebEvent)
                composer.updateRememberedValue(mapUpdateValue)
            }
            val mapUpdate = mapUpdateValue as (Any?) -> Unit
            composer.endReplaceGroup()
            // The embedded view receives the once-built factory together with the update lambda,
            // which is replaced whenever theme, mediaSelection, onWebEvent or onDismiss changes.
            androidx.compose.ui.viewinterop.b_2.a(mapFactory, mapModifier, mapUpdate, composer, 6, 0)
            // This closes the scrolling column, so the bottom column that follows is its sibling
            // inside the root box, not a child of the scrolled content.
            composer.endNode()
            val fillMaxSize = v0_2.c
            val centerHorizontally = Alignments.Companion.centerHorizontally
            // The bottom column centers its children horizontally, which places the media row, the
            // divider and the bar on one axis.
            val bottomColumnPolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.d,
                centerHorizontally, composer, 54
            )
            val bottomColumnKeyHash = composer.compoundKeyHash
            val bottomColumnLocals = composer.currentCompositionLocalMap
            val bottomColumnModifier = androidx.compose.ui.c_2.c(composer, fillMaxSize)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, bottomColumnPolicy)
            t1_2.a(composer, setCompositionLocalMap, bottomColumnLocals)
            if (composer.inserting || composer.rememberedValue() != bottomColumnKeyHash) {
                ComposeHelpers.emitGroup(bottomColumnKeyHash, composer, bottomColumnKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, setModifier, bottomColumnModifier)
            // The replace group wraps the media branch so that its slots can appear and disappear
            // as mediaItems toggles between empty and non-empty without disturbing the slots that
            // follow.
            composer.startReplaceGroup(-1875810190)
            val noMedia = mediaSelection.mediaItems.isEmpty()
            val rectangle = Shapes.rectangle
            // With no media items, neither the extra divider nor the media row is emitted, and
            // only the divider above the bar remains.
            if (!noMedia) {
                Dividers.horizontalDivider(v0_2.b(baseModifier, 1.0f), 0L, 0.0f, 0.0f, composer, 6, 14)
                // The media row's background is the palette's primary color with the rectangle
                // shape, both read through composer.consume during this pass.
                val mediaModifier = androidx.compose.foundation.a_2.a(
                    v0_2.b(v0_2.r(baseModifier, null, 3), 1.0f),
                    composer.consume(ColorPaletteLocals.localColorPalette).primary(), rectangle
                )
                composer.startReplaceGroup(-1875795363)
                val mediaChanged = composer.changedInstance(mediaSelection)
                val onMediaEvent = this.onMediaEvent
                val attachmentsChanged = mediaChanged or composer.changed(onMediaEvent)
                var attachmentsValue = composer.rememberedValue()
                if (attachmentsChanged || attachmentsValue == empty) {
                    // The attachment content is rebuilt only when mediaSelection or onMediaEvent
                    // differs from the last pass.
                    attachmentsValue = AttachmentBinder(0, mediaSelection, onMediaEvent)
                    composer.updateRememberedValue(attachmentsValue)
                }
                val attachmentsContent = attachmentsValue as (Any?) -> Unit
                composer.endReplaceGroup()
                LazyLists.lazyRow(
                    mediaModifier, null, null, null, null, null, false, null, attachmentsContent,
                    composer, 0, 510
                )
            }
            // endReplaceGroup sits outside the if block, so the group is closed on both the empty
            // and the non-empty path.
            composer.endReplaceGroup()
            Dividers.horizontalDivider(v0_2.b(baseModifier, 1.0f), 0L, 0.0f, 0.0f, composer, 6, 14)
            // Unlike the media row, the bar uses ThemeColors.bottomBarBackground derived from the
            // same palette, so the two areas are colored independently.
            val barModifier = K0_2.g(
                androidx.compose.foundation.a_2.a(
                    v0_2.r(v0_2.b(baseModifier, 1.0f), null, 3),
                    ThemeColors.bottomBarBackground(composer.consume(ColorPaletteLocals.localColorPalette)),
                    rectangle
                )
            )
            val centerVertically = Alignments.Companion.centerVertically
            // The bar lays out its children vertically centered, so the four cells and the
            // priority view share one center line.
            val barPolicy = q0_2.a(androidx.compose.foundation.layout.b_2.b, centerVertically, composer, 54)
            val barKeyHash = composer.compoundKeyHash
            val barLocals = composer.currentCompositionLocalMap
            val barNodeModifier = androidx.compose.ui.c_2.c(composer, barModifier)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, barPolicy)
            t1_2.a(composer, setCompositionLocalMap, barLocals)
            if (composer.inserting || composer.rememberedValue() != barKeyHash) {
                ComposeHelpers.emitGroup(barKeyHash, composer, barKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, setModifier, barNodeModifier)
            // All four cells are built from rowScope with the same arguments (1.0f and true), so
            // they get identical sizing and differ only in the content of their selector boxes.
            val rowScope = u0_2.a
            val firstCellModifier = rowScope.b(1.0f, v0_2.r(baseModifier, null, 3), true)
            val cellArrangement = androidx.compose.foundation.layout.b_2.e
            val top = Alignments.Companion.top
            val firstCellPolicy = q0_2.a(cellArrangement, top, composer, 6)
            val firstCellKeyHash = composer.compoundKeyHash
            val firstCellLocals = composer.currentCompositionLocalMap
            val firstCellNodeModifier = androidx.compose.ui.c_2.c(composer, firstCellModifier)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, firstCellPolicy)
            t1_2.a(composer, setCompositionLocalMap, firstCellLocals)
            if (composer.inserting || composer.rememberedValue() != firstCellKeyHash) {
                ComposeHelpers.emitGroup(firstCellKeyHash, composer, firstCellKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, setModifier, firstCellNodeModifier)
            // state is another name for mediaSelection, and every selector box and the priority
            // update read from this one object.
            val state = mediaSelection
            // Each selector box gets two remembered composable lambdas whose integer keys must
            // stay stable and distinct. In this first cell, the second lambda routes through
            // LocationActionContent with onWebEvent.
            SelectorBoxes.selectorBox(
                ComposableLambdas.rememberComposableLambda(-2026227365, GroupState(state), composer),
                null,
                ComposableLambdas.rememberComposableLambda(-1227625891, LocationActionContent(onWebEvent, state), composer),
                composer, 390, 2
            )
            composer.endNode()
            val secondCellModifier = rowScope.b(1.0f, v0_2.r(baseModifier, null, 3), true)
            val secondCellPolicy = q0_2.a(cellArrangement, top, composer, 6)
            val secondCellKeyHash = composer.compoundKeyHash
            val secondCellLocals = composer.currentCompositionLocalMap
            val secondCellNodeModifier = androidx.compose.ui.c_2.c(composer, secondCellModifier)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, secondCellPolicy)
            t1_2.a(composer, setCompositionLocalMap, secondCellLocals)
            if (composer.inserting || composer.rememberedValue() != secondCellKeyHash) {
                ComposeHelpers.emitGroup(secondCellKeyHash, composer, secondCellKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, setModifier, secondCellNodeModifier)
            // The second cell pairs EditCommentState with IncidentEventUseCase, which forwards
            // selections through onSelectionChange and its three Set<Long> arguments.
            SelectorBoxes.selectorBox(
                ComposableLambdas.rememberComposableLambda(22696452, EditCommentState(state, 0), composer),
                null,
                ComposableLambdas.rememberComposableLambda(-1320433018, IncidentEventUseCase(onSelectionChange, state), composer),
                composer, 390, 2
            )
            composer.endNode()
            // The priority view is emitted directly in the bar row, after the second cell's
            // endNode and before the third cell starts, so it sits between those two cells rather
            // than inside either one.
            val priorityModifier = j0_2.j(v0_2.s(baseModifier, null, 3), smallPadding, 0.0f, smallPadding, 0.0f, 10)
            composer.startReplaceGroup(-114961619)
            var priorityFactoryValue = composer.rememberedValue()
            if (priorityFactoryValue == empty) {
                // As with the map factory, the priority view factory is built once and never
                // rebuilt.
                priorityFactoryValue = CreateTagScreenUpdater(0)
                composer.updateRememberedValue(priorityFactoryValue)
            }
            val priorityFactory = priorityFactoryValue as (Any?) -> Any?
            composer.endReplaceGroup()
            composer.startReplaceGroup(-114956704)
            val stateChanged = composer.changedInstance(state)
            val onPriorityChange = this.onPriorityChange
            // The update lambda is replaced only when state or onPriorityChange differs, and both
            // changed calls always run because or does not short-circuit.
            val priorityChanged = stateChanged or composer.changed(onPriorityChange)
            var priorityUpdateValue = composer.rememberedValue()
            if (priorityChanged || priorityUpdateValue == empty) {
                priorityUpdateValue = ApiResponse(0, state, onPriorityChange)
                composer.updateRememberedValue(priorityUpdateValue)
            }
            val priorityUpdate = priorityUpdateValue as (Any?) -> Unit
            composer.endReplaceGroup()
            androidx.compose.ui.viewinterop.b_2.a(priorityFactory, priorityModifier, priorityUpdate, composer, 54, 0)
            val thirdCellModifier = rowScope.b(1.0f, v0_2.r(baseModifier, null, 3), true)
            val thirdCellPolicy = q0_2.a(cellArrangement, top, composer, 6)
            val thirdCellKeyHash = composer.compoundKeyHash
            val thirdCellLocals = composer.currentCompositionLocalMap
            val thirdCellNodeModifier = androidx.compose.ui.c_2.c(composer, thirdCellModifier)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, thirdCellPolicy)
            t1_2.a(composer, setCompositionLocalMap, thirdCellLocals)
            if (composer.inserting || composer.rememberedValue() != thirdCellKeyHash) {
                ComposeHelpers.emitGroup(thirdCellKeyHash, composer, thirdCellKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, setModifier, thirdCellNodeModifier)
            // The third cell's selection lambda is AccountItem, which reports through
            // onIdsSelected with a List<Long>.
            SelectorBoxes.selectorBox(
                ComposableLambdas.rememberComposableLambda(977769955, SectionViewFactoryRef(state), composer),
                null,
                ComposableLambdas.rememberComposableLambda(-365359515, AccountItem(onIdsSelected, state), composer),
                composer, 390, 2
            )
            composer.endNode()
            val fourthCellModifier = rowScope.b(1.0f, v0_2.r(baseModifier, null, 3), true)
            val fourthCellPolicy = q0_2.a(cellArrangement, top, composer, 6)
            val fourthCellKeyHash = composer.compoundKeyHash
            val fourthCellLocals = composer.currentCompositionLocalMap
            val fourthCellNodeModifier = androidx.compose.ui.c_2.c(composer, fourthCellModifier)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, fourthCellPolicy)
            t1_2.a(composer, setCompositionLocalMap, fourthCellLocals)
            if (composer.inserting || composer.rememberedValue() != fourthCellKeyHash) {
                ComposeHelpers.emitGroup(fourthCellKeyHash, composer, fourthCellKeyHash, setCompositeKeyHash)
            }
            t1_2.a(composer, setModifier, fourthCellNodeModifier)
            // The fourth cell's selection lambda is IncidentDetailsRouteRecomposer, which reports
            // an index through onIndexSelected.
            SelectorBoxes.selectorBox(
                ComposableLambdas.rememberComposableLambda(1932843458, ActionContent(state, 1), composer),
                null,
                ComposableLambdas.rememberComposableLambda(589713988, IncidentDetailsRouteRecomposer(onIndexSelected, state), composer),
                composer, 390, 2
            )
            // These four endNode calls close, in order, the fourth cell, the bar row, the bottom
            // column and the root box. Adding or removing a node above means updating this chain.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        } else {
            // When skipping, nothing is emitted, and the node tree from the previous pass stays as
            // it was.
            composer.skipToGroupEnd()
        }
    }
}
