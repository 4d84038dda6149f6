/*
 * Renders one incident timeline entry as a Compose column. The column holds an optional bold
 * title, the description, a location line with an optional pin row, and an action row with a
 * completion note and a copy icon. After those come the open date, an instruction card for deleted
 * comments, and embedded Android views for each category, content and form. Layout nodes are
 * emitted directly on the Composer: each is started, given its measure policy, composition locals,
 * key hash and modifier, filled with children and closed with endNode. Each optional section sits
 * in its own replace group, and click and view-update lambdas are cached in remembered slots that
 * are rebuilt only when the values they capture change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // R8 inlined internal foundation-layout calls
package app.di2

import actions.ActionTextClickCallback
import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import categories.CategoryViewBinder
import dates.formatDateTime
import dates.formatUser
import dates.toDateTime
import descriptions.DescriptionClickCallback
import formviews.FormViewFactory
import forms.FormActionHandler
import images.painterResource
import kotlin.jvm.internal.Ref
import layout.layoutWeight
import locations.LocationClickCallback
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryTimelineItem
import palette.highlightColor
import strings.formattedStringResource
import strings.stringResource
import text.LocationText
import text.TranslatableText
import theme.AnnotatedText
import theme.Icon
import theme.LocalColors
import theme.LocalTextStyles
import theme.Text
import incident.timeline.IncidentTimelineDomainModel
import titles.TitleClickCallback
import app.core.translation.TranslatedStringModel
import util.throwIllegalArgumentException
import views.CategoryViewFactory
import views.ContentViewBinder
import views.ContentViewFactory

/**
 * A composable body held as an object: the caller supplies state through the constructor and
 * Compose calls invoke with a Composer. incidentState and detailsState are read through their Ref
 * holders on each call, so the title and the choice to show the description follow what the
 * holders contain when composition runs, not when this object was built. onAction is shared by the
 * title, description, location and action-text callbacks. A null onCopy hides the copy icon even
 * when showMap is true.
 */
class IncidentSummaryContent(
    val showTitle: Boolean,
    val incidentState: Ref.ObjectRef<TranslatedStringModel>,
    val isLoading: Boolean,
    val onAction: (String) -> Unit,
    val item: IncidentTimelineDomainModel,
    val detailsState: Ref.BooleanRef,
    val expanded: Boolean,
    val showActions: Boolean,
    val timelineItem: IncidentSummaryTimelineItem,
    val showMap: Boolean,
    val onCopy: ((String, String, Boolean) -> Unit)?,
    val showFooter: Boolean,
    val onItemClick: FormActionHandler,
) : Function2<Composer, Int, Unit> {
    /**
     * Builds the outer column and its children in a fixed order. Every startReusableNode and
     * startReplaceGroup must be matched by its endNode or endReplaceGroup in the same nesting, or
     * the slot table and the node tree go out of step.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports that it may skip. For example, changed = 6 with skipping true gives 6 and 3 = 2,
        // so the body is skipped; changed = 7 gives 3, so the body runs.
        if ((changed and 3) != 2 || !composer.skipping) {
            // The outer column takes the full width and only the height its content needs.
            val builder = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
            // spacing is reused below for the pin row's bottom padding, the pin icon's end padding
            // and the completion note's top padding, so changing it shifts all of them together
            // with the column gap.
            val spacing = 4.dp
            val arrangement = Arrangement.spacedBy(spacing)
            val startAlignment = Alignment.Start
            // Column policy: children are stacked with a 4.dp gap between them and aligned to the
            // start edge.
            val policy = columnMeasurePolicy(arrangement, startAlignment, composer, 6)
            // Key hash, locals and materialized modifier are captured before the node starts
            // because they describe this position in the composition; they are applied to the new
            // or reused node below.
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(builder)
            val nodeFactory = ComposeUiNode.Constructor
            // Nodes may only be emitted when the composer's applier accepts them; otherwise
            // invalidApplier raises an error before any node is started.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On the first composition (inserting) a fresh node is created from the ComposeUiNode
            // constructor. On recomposition the node already at this slot is reused instead.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set applies the setter only when inserting or when the value differs from
            // the one stored for this node, so an unchanged policy or set of locals causes no node
            // update.
            Updater<ComposeUiNode>(composer).set(policy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // Keeps the node's composite key hash in sync with the composition
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            // The title's replace group is opened whether or not the title is shown, so the group
            // structure after it stays the same when showTitle flips.
            composer.startReplaceGroup(-1886207383)
            val empty = Composer.Empty
            val item = this.item
            val showTitle = this.showTitle
            val onAction = this.onAction
            if (showTitle) {
                // The title is read from the Ref holder at this moment, so a value placed there
                // after construction is the one displayed.
                val title = incidentState.element
                composer.startReplaceGroup(-1886200515)
                // The title callback is rebuilt when onAction is a different instance or when item
                // no longer compares equal; otherwise the remembered callback is reused.
                val changedFlag = composer.changedInstance(onAction) or composer.changed(item)
                var onClick = composer.rememberedValue()
                // Composer.Empty marks a slot that was never written, which is the case on the
                // first composition. For example, the first pass finds Empty and stores a new
                // TitleClickCallback, and a later pass with the same onAction and an equal item
                // gets that stored callback back.
                if (changedFlag || onClick === empty) {
                    onClick = TitleClickCallback(3, onAction, item)
                    composer.updateRememberedValue(onClick)
                }
                val titleClick = onClick as () -> Unit
                composer.endReplaceGroup()
                val contentColor = composer.consume(LocalColors).text
                val fontWeight = FontWeight.Bold
                val bodyStyle = composer.consume(LocalTextStyles).body
                // The title is drawn bold in the theme's text color and body style, and isLoading
                // is passed along with it.
                TranslatableText(
                    title,
                    isLoading,
                    titleClick,
                    null,
                    contentColor,
                    null,
                    fontWeight,
                    null,
                    0,
                    0,
                    null,
                    bodyStyle,
                    composer,
                    1572864,
                    0,
                    1960
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1886186068)
            // The description appears whenever the detailsState holder contains true at the time
            // this runs.
            if (detailsState.element != false) {
                composer.startReplaceGroup(-1886178332)
                val changedFlag2 = composer.changedInstance(onAction) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (changedFlag2 || onClick === empty) {
                    onClick = DescriptionClickCallback(2, onAction, item)
                    composer.updateRememberedValue(onClick)
                }
                val descriptionClick = onClick as () -> Unit
                composer.endReplaceGroup()
                val contentColor = composer.consume(LocalColors).text
                val bodyStyle = composer.consume(LocalTextStyles).body
                // expanded is handed to the description text together with its own remembered
                // click callback.
                TranslatableText(
                    item.description,
                    expanded,
                    descriptionClick,
                    null,
                    contentColor,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    bodyStyle,
                    composer,
                    0,
                    0,
                    2024
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1886164023)
            // The location block needs a label that is non-null and contains at least one
            // non-whitespace character. A null, empty or blank label leaves out both the pin row
            // and the location text.
            val locationLabel = item.location.value
            val lineThrough = TextDecoration.LineThrough
            if (locationLabel != null && !locationLabel.isBlank()) {
                composer.startReplaceGroup(-1886162414)
                // The pin row appears only for items with showPin. It sits above the location text
                // and has the same spacing below it.
                if (item.showPin) {
                    val rowModifier = Modifier.fillMaxWidth(1.0f).padding(bottom = spacing)
                    val centerVertically = Alignment.CenterVertically
                    // Row policy: items are packed at the start and centered vertically, so the
                    // 20.dp icon and its label share a center line.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val pinIcon = painterResource(2131231181, 0, composer)
                    val colorsLocal = LocalColors
                    // The pin icon and its label both take the palette's highlight color, so they
                    // stand apart from the plain location text.
                    val pinTint = highlightColor(composer.consume(colorsLocal))
                    Icon(
                        pinIcon,
                        null,
                        Modifier.size(20.dp).padding(end = spacing),
                        pinTint,
                        composer,
                        432,
                        0
                    )
                    val pinText = stringResource(2131952014, composer)
                    val bodyStyle = composer.consume(LocalTextStyles).body
                    Text(
                        pinText,
                        null,
                        highlightColor(composer.consume(colorsLocal)),
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // Closes the pin row node; the location text that follows belongs to the outer
                    // column again.
                    composer.endNode()
                }
                composer.endReplaceGroup()
                val contentColor = composer.consume(LocalColors).text
                // An inactive location is struck through; an active one has no decoration.
                val decoration = if (!item.isLocationActive) lineThrough else null
                val bodyStyle = composer.consume(LocalTextStyles).body
                composer.startReplaceGroup(-1886115201)
                val changedFlag3 = composer.changedInstance(onAction) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (changedFlag3 || onClick === empty) {
                    onClick = LocationClickCallback(5, onAction, item)
                    composer.updateRememberedValue(onClick)
                }
                val locationClick = onClick as () -> Unit
                composer.endReplaceGroup()
                // showActions is passed to the location text along with the callback built from
                // onAction and item.
                LocationText(
                    item.location,
                    showActions,
                    locationClick,
                    null,
                    0,
                    null,
                    null,
                    decoration,
                    contentColor,
                    bodyStyle,
                    composer,
                    0
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1886096166)
            val actionLabel = item.action.value
            // The action row, which carries the completion note and the copy icon, is drawn only
            // when the action label is non-null and not blank.
            if (actionLabel != null && !actionLabel.isBlank()) {
                val rowModifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                // Row children are aligned to the top, so the copy icon sits level with the first
                // line of the action text rather than centered on a long column.
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materializeModifier(rowModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                val weightBase = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                if (!(1.0f > 0.0)) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                val weighted = layoutWeight(1.0f, weightBase, true)
                val completed = item.isCompleted
                // A completed action dims the whole column to 60% opacity, completion note
                // included; otherwise opacity stays at 1.
                val columnModifier = weighted.alpha(if (completed) 0.6f else 1.0f)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, startAlignment, composer, 54)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materializeModifier(columnModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                val colorsLocal = LocalColors
                val contentColor = composer.consume(colorsLocal).text
                // Line-through is applied only to completed actions, while the italic style below
                // applies in both cases.
                val decoration = if (completed) lineThrough else null
                val stylesLocal = LocalTextStyles
                val bodyStyle = composer.consume(stylesLocal).body
                composer.startReplaceGroup(-1874813170)
                // The action-text callback follows the same rule as the title: it is rebuilt when
                // onAction changes instance or item changes by equality.
                val changedFlag4 = composer.changedInstance(onAction) or composer.changed(item)
                var onClick = composer.rememberedValue()
                if (changedFlag4 || onClick === empty) {
                    onClick = ActionTextClickCallback(3, onAction, item)
                    composer.updateRememberedValue(onClick)
                }
                val actionClick = onClick as () -> Unit
                composer.endReplaceGroup()
                val fontStyle = FontStyle.Italic
                TranslatableText(
                    item.action,
                    showFooter,
                    actionClick,
                    null,
                    contentColor,
                    fontStyle,
                    null,
                    decoration,
                    0,
                    0,
                    null,
                    bodyStyle,
                    composer,
                    0,
                    0,
                    1864
                )
                composer.startReplaceGroup(-1874794859)
                // The completion note appears only for completed actions. It is built by parsing
                // an HTML-formatted string resource with fromHtml and is placed 4.dp below the
                // action text.
                if (completed) {
                    val completedText = AnnotatedString.fromHtml(
                        formattedStringResource(2131952058, arrayOf<Any?>("TODO", "TODO"), composer)
                    )
                    val completedStyle = composer.consume(stylesLocal).body
                    val completedColor = composer.consume(colorsLocal).text
                    AnnotatedText(
                        completedText,
                        Modifier.padding(top = spacing),
                        completedColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        completedStyle,
                        composer,
                        48,
                        0,
                        131064
                    )
                }
                composer.endReplaceGroup()
                // Closes the weighted column, so the copy icon that follows is its sibling in the
                // row.
                composer.endNode()
                composer.startReplaceGroup(-1709862643)
                // The copy icon needs both showMap to be true and onCopy to be non-null. If either
                // is missing, the row holds only the text column.
                if (showMap) {
                    val onCopy = this.onCopy
                    if (onCopy != null) {
                        val hapticFeedback = composer.consume(LocalHapticFeedback)
                        val copyIcon = painterResource(2131231122, 0, composer)
                        val iconTint = composer.consume(colorsLocal).icon
                        val iconModifier = Modifier.size(20.dp)
                        composer.startReplaceGroup(-1709844363)
                        // The copy action is rebuilt when item, the haptic feedback handle or
                        // onCopy changes, so a changed callback or item is not missed.
                        val changedFlag5 = composer.changed(item) or composer.changed(hapticFeedback) or
                            composer.changedInstance(onCopy)
                        var copyAction = composer.rememberedValue()
                        if (changedFlag5 || copyAction === empty) {
                            copyAction = CopyClickAction(item, hapticFeedback, onCopy, 0)
                            composer.updateRememberedValue(copyAction)
                        }
                        val copyClick = copyAction as () -> Unit
                        composer.endReplaceGroup()
                        // The 20.dp icon itself is the click target and is drawn in the theme's
                        // icon tint.
                        Icon(
                            copyIcon,
                            null,
                            iconModifier.clickable(onClick = copyClick),
                            iconTint,
                            composer,
                            48,
                            0
                        )
                    }
                }
                composer.endReplaceGroup()
                // Closes the action row node.
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1885983256)
            // The opened line shows only when an open date exists. It fills an HTML string
            // resource with the opening user, formatted with the timeline item's context, and the
            // formatted date-time.
            val openDate = item.incidentOpenDate
            if (openDate != null) {
                val openedText = AnnotatedString.fromHtml(
                    formattedStringResource(
                        2131952016,
                        arrayOf<Any?>(
                            formatUser(timelineItem.context, item.incidentOpenUser, false),
                            formatDateTime(toDateTime(openDate), true)
                        ),
                        composer
                    )
                )
                val bodyStyle = composer.consume(LocalTextStyles).body
                AnnotatedText(
                    openedText,
                    null,
                    composer.consume(LocalColors).text,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    bodyStyle,
                    composer,
                    0,
                    0,
                    131066
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1885959395)
            if (item.isCommentDeleted) {
                // Clip is applied before background, so the rectangular background is cut to the
                // 8.dp rounded corners. The 12.dp padding comes after both, so it insets the text
                // inside the card.
                val boxModifier = Modifier.fillMaxWidth(1.0f)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(8.dp))
                    .background(composer.consume(LocalColors).cardBackground, RectangleShape)
                    .padding(12.dp)
                val boxPolicy = columnMeasurePolicy(Arrangement.Top, startAlignment, composer, 0)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materializeModifier(boxModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                val instructions = arrayListOf(
                    "Stay calm",
                    "Evacuate immediately: Use the nearest safe exit; do not collect belongings.",
                    "Avoid elevators: Use stairs to exit the building.",
                    "Move to a safe distance: Go to the designated assembly area away from the building.",
                    "Do not re-enter: Wait for the authorities to declare the building safe before returning.",
                )
                composer.startReplaceGroup(-1709766852)
                // All instructions go into one AnnotatedString, one paragraph per entry, which a
                // single text call then draws.
                val textBuilder = AnnotatedString.Builder()
                composer.startReplaceGroup(-1709764658)
                for (instruction in instructions) {
                    // Wrapped lines are indented to line up after the bullet
                    val paragraphStyle = ParagraphStyle(
                        textIndent = TextIndent(0.sp, composer.consume(LocalTextStyles).small.fontSize)
                    )
                    // Each entry opens with a bold bullet followed by two tab characters before
                    // its text.
                    textBuilder.withStyle(paragraphStyle) {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append('\u2022')
                        }
                        append("\t\t")
                        // The part before the first colon is the bold heading of the step
                        val parts = instruction.split(":")
                        // For example, "Avoid elevators: Use stairs to exit the building." splits
                        // into "Avoid elevators" and " Use stairs to exit the building.", which
                        // gives a bold "Avoid elevators" followed by plain ": Use stairs to exit
                        // the building.". "Stay calm" has no colon, so its single part is bold as
                        // a whole.
                        parts.forEachIndexed { index, part ->
                            if (parts.size > 1 && index == 0) {
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(part)
                                }
                            } else if (parts.size > 1) {
                                // Later parts get back the colon that split removed, so "A: B: C"
                                // reads as a bold "A" followed by plain ": B: C".
                                append(":" + part)
                            } else {
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(part)
                                }
                            }
                        }
                    }
                }
                composer.endReplaceGroup()
                val instructionsText = textBuilder.toAnnotatedString()
                composer.endReplaceGroup()
                val smallStyle = composer.consume(LocalTextStyles).small
                // The card text uses the small text style and the card text color, to match the
                // card background.
                AnnotatedText(
                    instructionsText,
                    null,
                    composer.consume(LocalColors).cardText,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    smallStyle,
                    composer,
                    0,
                    0,
                    131066
                )
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1885851789)
            // Each category gets its own AndroidView. The factory runs only when that view is
            // first created, while the update lambda rebinds the view to its category.
            for (category in item.categories) {
                val viewModifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                composer.startReplaceGroup(-1709686230)
                var factory = composer.rememberedValue()
                // The factory is remembered with no keys, so each loop position builds one
                // instance on its first composition and reuses it after that.
                if (factory === empty) {
                    factory = CategoryViewFactory(3)
                    composer.updateRememberedValue(factory)
                }
                val viewFactory = factory as (Context) -> View
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1709680824)
                // changedInstance compares by identity, so the binder is rebuilt only when a
                // different category object arrives at this position.
                val changedFlag6 = composer.changedInstance(category)
                var update = composer.rememberedValue()
                if (changedFlag6 || update === empty) {
                    update = CategoryViewBinder(category, 3)
                    composer.updateRememberedValue(update)
                }
                val viewUpdate = update as (View) -> Unit
                composer.endReplaceGroup()
                AndroidView(viewFactory, viewModifier, viewUpdate, composer, 54, 0)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1885828950)
            // Content entries follow the same pattern as categories: a keyless remembered factory
            // and a binder rebuilt when the content instance at this position changes.
            for (content in item.contents) {
                val viewModifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                composer.startReplaceGroup(-1709663451)
                var factory = composer.rememberedValue()
                if (factory === empty) {
                    factory = ContentViewFactory(1)
                    composer.updateRememberedValue(factory)
                }
                val viewFactory = factory as (Context) -> View
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1709658202)
                val changedFlag7 = composer.changedInstance(content)
                var update = composer.rememberedValue()
                if (changedFlag7 || update === empty) {
                    update = ContentViewBinder(content, 1)
                    composer.updateRememberedValue(update)
                }
                val viewUpdate = update as (View) -> Unit
                composer.endReplaceGroup()
                AndroidView(viewFactory, viewModifier, viewUpdate, composer, 54, 0)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1885806358)
            // Form entries use the same AndroidView pattern, but their binder also captures
            // onItemClick.
            for (form in item.forms) {
                val viewModifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                composer.startReplaceGroup(-1709640986)
                var factory = composer.rememberedValue()
                if (factory === empty) {
                    factory = FormViewFactory(1)
                    composer.updateRememberedValue(factory)
                }
                val viewFactory = factory as (Context) -> View
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1709635641)
                // form is compared by equality, while onItemClick below is compared by identity; a
                // change in either rebuilds the binder.
                val formChanged = composer.changed(form)
                val onItemClick = this.onItemClick
                val changedFlag8 = formChanged or composer.changedInstance(onItemClick)
                var update = composer.rememberedValue()
                if (changedFlag8 || update === empty) {
                    update = FormViewBinder(0, onItemClick, form)
                    composer.updateRememberedValue(update)
                }
                val viewUpdate = update as (View) -> Unit
                composer.endReplaceGroup()
                AndroidView(viewFactory, viewModifier, viewUpdate, composer, 54, 0)
            }
            composer.endReplaceGroup()
            // Closes the outer column that was opened at the start of invoke.
            composer.endNode()
        } else {
            // When skipped, the composer jumps past this group and keeps the nodes from the
            // previous composition unchanged.
            composer.skipToGroupEnd()
        }
    }
}
