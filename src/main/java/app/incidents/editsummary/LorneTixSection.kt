/*
 * Builds a form section for the padding it is given. A root box holds a main column with a header
 * row, a scrolling column and a bottom column that is the root's second child. The scrolling
 * column holds an auto-focused description field, a character counter and a media row. The bottom
 * column holds a bar whose add button is enabled only while fewer than 10 media items are
 * attached. The constructor's state and callbacks are fixed per instance. invoke reads formState
 * for the counter, the media list and the add button, and passes textState and onTextChange to the
 * text field. Every layout node opened with startReusableNode is closed by an endNode in reverse
 * order, so adding or moving a node means moving its endNode too.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // LayoutWeightElement: R8 inlined RowScope/ColumnScope.weight
package app.incidents.editsummary

import B0.w0_2
import G0.J6_2
import G0.W0_2
import G0.a2_2
import G0.h2_2
import G0.m0_2
import O1.G_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.N_2
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import app.beacon.create.ForwardingLambda
import app.containerselector.ui.ComposeHelpers
import h1.Z_2
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import textfield.TextFields
import theme.AppColors
import G0.a
import G0.f
import G0.g
import G0.h
import G0.i
import G0.l

/**
 * The class is itself the content function, so its text state, form state and callbacks can only
 * change by passing a new instance; invoke compares each callback with composer.changed to decide
 * when the lambdas it remembers must be rebuilt.
 */
class LorneTixSection(
    val textState: G_2,
    val onTextChange: (G_2) -> Unit,
    val formState: MediaFormState,
    val onMediaClick: (LorneTixActionUIModel) -> Unit,
    val onMediaSelected: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
    val onMediaRemove: (Int) -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {

    /**
     * Builds the whole tree in one pass and keeps strict call order: each node is started,
     * configured with its measure policy, locals, hash and modifier, filled with children, then
     * closed; remembered values sit in replace groups with constant keys so their slots line up
     * across compositions.
     */
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // When the caller has not already said whether paddingValues changed, the composer is
        // asked, and bit 4 (changed) or bit 2 (same) is merged into changed; otherwise the
        // caller's bits are used as they are.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // When paddingValues is reported unchanged, no forced recomposition is flagged and the
        // composer allows skipping, the whole body is skipped and the previous tree is kept.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Root box: full width, scaffold padding and window insets
            val rootModifier = j0_2.e(v0_2.b(Modifier, 1.0f), paddingValues)
            // Insets are read on every pass that is not skipped, so a change in them reaches the
            // root modifier through rootInsetsModifier.
            val insets = O0_2.a(composer)
            val rootInsetsModifier = H0_2.a(rootModifier, e0_2(insets, 32))
            val rootMeasurePolicy = androidx.compose.foundation.layout.f_2.d(a1.d_2.a_2.a, false)
            val rootHash = composer.compoundKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = androidx.compose.ui.c_2.c(composer, rootInsetsModifier)
            // One node constructor serves every layout node below; only measure policy, locals,
            // hash and modifier differ between them.
            val constructor = y1.e_2.a_2.b_4
            // Node creation needs an applier; when there is none, m0_2.e() runs before the node is
            // started. The same guard precedes every node below.
            if (composer.applier == null) {
                m0_2.e()
            }
            // Opens the root box; it stays open until the last endNode at the end of this method.
            composer.startReusableNode()
            // On first composition a new node is built, while on later passes the existing node in
            // this slot is reused and only its properties are updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The setter references fetched here are reused for every node below, so each node is
            // configured in the same order.
            val setMeasurePolicy = y1.e_2.a_2.f
            t1_2.a(composer, setMeasurePolicy, rootMeasurePolicy)
            val setLocals = y1.e_2.a_2.e_4
            t1_2.a(composer, setLocals, rootLocals)
            val setHash = y1.e_2.a_2.g
            // The key hash is written only on insertion or when the remembered value differs from
            // the current compoundKeyHash, which avoids a write on each recomposition.
            if (composer.inserting || composer.rememberedValue() != rootHash) {
                ComposeHelpers.updateCompositeKeyHash(rootHash, composer, rootHash, setHash)
            }
            val setModifier = y1.e_2.a_2.d_4
            t1_2.a(composer, setModifier, rootMaterialized)

            // Main column
            val columnModifier = K0_2.g(v0_2.b(Modifier, 1.0f))
            val top = androidx.compose.foundation.layout.b_2.c
            val columnAlignment = a1.d_2.a_2.m
            // The top arrangement and columnAlignment are reused by the scrolling column below, so
            // both columns stack and align their children the same way.
            val columnMeasurePolicy = androidx.compose.foundation.layout.o_2.a(top, columnAlignment, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
            if (composer.applier == null) {
                m0_2.e()
            }
            // The main column stays open through the header and the scrolling column and is closed
            // by the second of the two endNode calls after the media row.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, columnMeasurePolicy)
            t1_2.a(composer, setLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ComposeHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            t1_2.a(composer, setModifier, columnMaterialized)

            // Header (Icon + Title)
            val headerAlignment = a1.d_2.a_2.j
            val arrangementStart = androidx.compose.foundation.layout.b_2.a
            val headerSize = v0_2.r(v0_2.b(Modifier, 1.0f), null, 3)
            val headerBackground = h2_2.d(composer).i()
            val rectangle = Z_2.a
            val headerBackgroundModifier = androidx.compose.foundation.a_2.a(headerSize, headerBackground, rectangle)
            val paddingLarge = 16f
            val paddingSmall = 8f
            val headerModifier = j0_2.i(headerBackgroundModifier, paddingLarge, paddingSmall, paddingLarge, paddingLarge)
            // arrangementStart is shared by the header, the bottom bar and the add button rows.
            val headerMeasurePolicy = q0_2.a(arrangementStart, headerAlignment, composer, 54)
            val headerHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = androidx.compose.ui.c_2.c(composer, headerModifier)
            if (composer.applier == null) {
                m0_2.e()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, headerMeasurePolicy)
            t1_2.a(composer, setLocals, headerLocals)
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                ComposeHelpers.updateCompositeKeyHash(headerHash, composer, headerHash, setHash)
            }
            t1_2.a(composer, setModifier, headerMaterialized)
            val headerIcon = E1.c_2.a(2131231181, 0, composer)
            val headerTint = h2_2.d(composer).h()
            a2_2.a(headerIcon, null, j0_2.j(v0_2.l(Modifier, 30f), 0.0f, 0.0f, paddingSmall, 0.0f, 11), headerTint, composer, 432, 0)
            val headerTitle = w0_2.k(2131952077, composer)
            val headerTitleStyle = h2_2.f(composer).i
            // The title uses the same h() colour that tints the header icon, so both follow one
            // theme value.
            J6_2.b(headerTitle, null, h2_2.d(composer).h(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerTitleStyle, composer, 0, 0, 65530)
            // Closing the header here makes the scrolling column its sibling inside the main
            // column rather than its child.
            composer.endNode()

            // Scrollable content column
            val scrollModifier = j0_2.j(
                androidx.compose.foundation.a_2.a(
                    T7.l_2.g(v0_2.b(Modifier, 1.0f), T7.l_2.f(composer), true),
                    h2_2.d(composer).a(),
                    rectangle
                ), 0.0f, 0.0f, 0.0f, 100f, 7
            )
            val scrollMeasurePolicy = androidx.compose.foundation.layout.o_2.a(top, columnAlignment, composer, 0)
            val scrollHash = composer.compoundKeyHash
            val scrollLocals = composer.currentCompositionLocalMap
            val scrollMaterialized = androidx.compose.ui.c_2.c(composer, scrollModifier)
            if (composer.applier == null) {
                m0_2.e()
            }
            // The scrolling column stays open through the text field, the counter row and the
            // media row.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, scrollMeasurePolicy)
            t1_2.a(composer, setLocals, scrollLocals)
            if (composer.inserting || composer.rememberedValue() != scrollHash) {
                ComposeHelpers.updateCompositeKeyHash(scrollHash, composer, scrollHash, setHash)
            }
            t1_2.a(composer, setModifier, scrollMaterialized)
            composer.startReplaceGroup(-977364685)
            var focusRequesterValue = composer.rememberedValue()
            val empty = Composer.Empty
            // The focus requester is created only on first composition; later passes read the same
            // instance, so the text field and the focus effect always share one requester.
            if (focusRequesterValue == empty) {
                focusRequesterValue = f1.B_2()
                composer.updateRememberedValue(focusRequesterValue)
            }
            val focusRequester = focusRequesterValue as f1.B_2
            composer.endReplaceGroup()
            val unit = Unit
            composer.startReplaceGroup(-977362365)
            var focusEffectValue = composer.rememberedValue()
            if (focusEffectValue == empty) {
                // The effect captures the remembered focusRequester. Because it is built once, it
                // always refers to that same requester.
                focusEffectValue = RequestFocusEffect(focusRequester, null)
                composer.updateRememberedValue(focusEffectValue)
            }
            val focusEffect = focusEffectValue as Function2<*, *, *>
            composer.endReplaceGroup()
            // The effect is handed over together with the constant Unit, a value that never
            // changes between passes.
            N_2.d(composer, focusEffect, unit)

            // Description text field
            val label = w0_2.k(2131952003, composer)
            // Attaching focusRequester to the text field's modifier is what ties the focus effect
            // above to this field.
            val textFieldModifier = androidx.compose.ui.focus.b_2.a(v0_2.b(Modifier, 1.0f), focusRequester)
            composer.startReplaceGroup(-977356141)
            val textChange = onTextChange
            // The forwarding lambda is rebuilt only when onTextChange is a different value, or on
            // first composition; otherwise the remembered one is passed on, so the field sees the
            // same instance.
            val textChangeChanged = composer.changed(textChange)
            var textChangeValue = composer.rememberedValue()
            if (textChangeChanged || textChangeValue == empty) {
                textChangeValue = ForwardingLambda(3, textChange)
                composer.updateRememberedValue(textChangeValue)
            }
            val onValueChange = textChangeValue as Function1<*, *>
            composer.endReplaceGroup()
            // The 1024 passed here is the same limit the counter below prints after the slash;
            // changing one without the other makes the counter disagree with the field.
            TextFields.LimitedTextField(textState, label, textFieldModifier, 1024, 0, false, false, null, null, null, false, onValueChange, composer, 199680, 32720)

            // Character counter row
            val counterRowModifier = j0_2.j(v0_2.b(Modifier, 1.0f), paddingLarge, 0.0f, paddingLarge, 0.0f, 10)
            val rowAlignment = a1.d_2.a_2.k
            // The counter row uses arrangement b_2.g instead of arrangementStart, and both
            // vertical placement and padding differ from the header.
            val counterRowMeasurePolicy = q0_2.a(androidx.compose.foundation.layout.b_2.g, rowAlignment, composer, 54)
            val counterRowHash = composer.compoundKeyHash
            val counterRowLocals = composer.currentCompositionLocalMap
            val counterRowMaterialized = androidx.compose.ui.c_2.c(composer, counterRowModifier)
            if (composer.applier == null) {
                m0_2.e()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, counterRowMeasurePolicy)
            t1_2.a(composer, setLocals, counterRowLocals)
            if (composer.inserting || composer.rememberedValue() != counterRowHash) {
                ComposeHelpers.updateCompositeKeyHash(counterRowHash, composer, counterRowHash, setHash)
            }
            t1_2.a(composer, setModifier, counterRowMaterialized)
            composer.startReplaceGroup(822237048)
            val form = formState
            composer.endReplaceGroup()
            if (!(1.0f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1.0 is attached before the counter text; the clamp and the positive
            // check both pass for 1.0, so the element always carries 1.0.
            M0.y_2.a(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
            composer.startReplaceGroup(822265263)
            val description = form.description
            // The counter is only shown once some text has been entered
            if (!description.isBlank()) {
                // The count comes from formState.description, not from textState. Example: "hello"
                // gives "5/1024". A description of only spaces counts as blank, so no counter text
                // is emitted.
                val counterText = description.length.toString() + "/1024"
                val counterColor = h2_2.d(composer).f()
                val counterStyle = h2_2.f(composer).l
                J6_2.b(counterText, v0_2.t(Modifier), counterColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, counterStyle, composer, 48, 0, 65528)
            }
            composer.endReplaceGroup()
            // Closes the counter row so the media row that follows becomes a sibling inside the
            // scrolling column.
            composer.endNode()

            // Media row
            val mediaSpacing = j0_2.a(2, paddingLarge)
            val mediaRowWidth = v0_2.b(Modifier, 1.0f)
            val paddingMedium = 12f
            val mediaRowModifier = j0_2.j(mediaRowWidth, 0.0f, paddingMedium, 0.0f, 0.0f, 13)
            composer.startReplaceGroup(-977274512)
            // The non-short-circuit or makes every changed check run on each pass, so each one
            // always uses its slot; with || a true result would skip later checks and shift the
            // slots.
            val formChanged = composer.changedInstance(form)
            val mediaClick = onMediaClick
            val mediaClickChanged = formChanged or composer.changed(mediaClick)
            val mediaSelected = onMediaSelected
            val mediaSelectedChanged = mediaClickChanged or composer.changed(mediaSelected)
            var mediaContentValue = composer.rememberedValue()
            if (mediaSelectedChanged || mediaContentValue == empty) {
                // The media content lambda is rebuilt when the form instance or either media
                // callback changes, so it never holds a stale formState or callback.
                mediaContentValue = MediaPickerContent(form, mediaClick, mediaSelected)
                composer.updateRememberedValue(mediaContentValue)
            }
            val mediaContent = mediaContentValue as Function1<*, *>
            composer.endReplaceGroup()
            // The media row is emitted by this call with mediaContent as its content and does not
            // open a node in this method.
            v0.d_2.b(mediaRowModifier, null, mediaSpacing, null, null, null, false, null, mediaContent, composer, 390, 506)
            // The first endNode closes the scrolling column; the second closes the main column,
            // which returns to the root box.
            composer.endNode()
            composer.endNode()

            // Bottom bar
            val bottomModifier = K0_2.g(v0_2.c)
            val bottomAlignment = a1.d_2.a_2.n
            val bottomMeasurePolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.d,
                bottomAlignment, composer, 54
            )
            val bottomHash = composer.compoundKeyHash
            val bottomLocals = composer.currentCompositionLocalMap
            val bottomMaterialized = androidx.compose.ui.c_2.c(composer, bottomModifier)
            if (composer.applier == null) {
                m0_2.e()
            }
            // The bottom column is the root box's second child, beside the main column, and stays
            // open until the third-from-last endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, bottomMeasurePolicy)
            t1_2.a(composer, setLocals, bottomLocals)
            if (composer.inserting || composer.rememberedValue() != bottomHash) {
                ComposeHelpers.updateCompositeKeyHash(bottomHash, composer, bottomHash, setHash)
            }
            t1_2.a(composer, setModifier, bottomMaterialized)
            W0_2.a(v0_2.b(Modifier, 1.0f), 0L, 0.0f, 0.0f, composer, 6, 14)
            // The bar is a fixed 45 high and uses the bottom bar colour from AppColors on the
            // current colour set.
            val barBackgroundModifier = androidx.compose.foundation.a_2.a(
                v0_2.d(v0_2.b(Modifier, 1.0f), 45f),
                AppColors.bottomBarBackground(h2_2.d(composer)), rectangle
            )
            val paddingTiny = 4f
            val barModifier = j0_2.g(barBackgroundModifier, paddingTiny, paddingTiny)
            val barMeasurePolicy = q0_2.a(arrangementStart, rowAlignment, composer, 54)
            val barHash = composer.compoundKeyHash
            val barLocals = composer.currentCompositionLocalMap
            val barMaterialized = androidx.compose.ui.c_2.c(composer, barModifier)
            if (composer.applier == null) {
                m0_2.e()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, barMeasurePolicy)
            t1_2.a(composer, setLocals, barLocals)
            if (composer.inserting || composer.rememberedValue() != barHash) {
                ComposeHelpers.updateCompositeKeyHash(barHash, composer, barHash, setHash)
            }
            t1_2.a(composer, setModifier, barMaterialized)
            // haptics is read from a composition local and cast to o1.a_2; the add click lambda
            // below captures it.
            val haptics = composer.consume(z1.w0_2.l_3) as o1.a_2
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                u0.a_2.a("invalid weight; must be greater than zero")
            }
            // A weight of 1.0 comes before the add button, with the same check and clamp as in the
            // counter row.
            M0.y_2.a(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
            val addModifier = v0_2.t(Modifier).then(v0_2.b)
            // media.size is compared with 10 three times: for canAddMedia and for each colour
            // branch. Example: 9 items give true, enabled colours and a usable button, while 10
            // items give false and the disabled colour.
            val media = form.media
            // At most 10 media items can be attached
            val canAddMedia = media.size < 10
            composer.startReplaceGroup(-977198794)
            val hapticsChanged = composer.changedInstance(haptics)
            val mediaRemove = onMediaRemove
            // All three checks run with non-short-circuit or for the same slot reason as the media
            // row; haptics and form are compared by instance.
            val addChanged = hapticsChanged or composer.changed(mediaRemove) or composer.changedInstance(form)
            var addClickValue = composer.rememberedValue()
            if (addChanged || addClickValue == empty) {
                // The click lambda captures haptics, onMediaRemove and the form, and is rebuilt
                // whenever any of the three changes.
                addClickValue = NotifyCountChanged(haptics, mediaRemove, form)
                composer.updateRememberedValue(addClickValue)
            }
            val onAddClick = addClickValue as Function0<*>
            composer.endReplaceGroup()
            // canAddMedia and onAddClick go into the same modifier call, so the add button's click
            // handling and enabled state are set together.
            val addButtonModifier = j0_2.h(
                androidx.compose.foundation.b_2.c(6, addModifier, onAddClick, null, canAddMedia), paddingMedium, 0.0f,
                2
            )
            val addMeasurePolicy = q0_2.a(arrangementStart, rowAlignment, composer, 54)
            val addHash = composer.compoundKeyHash
            val addLocals = composer.currentCompositionLocalMap
            val addMaterialized = androidx.compose.ui.c_2.c(composer, addButtonModifier)
            if (composer.applier == null) {
                m0_2.e()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, setMeasurePolicy, addMeasurePolicy)
            t1_2.a(composer, setLocals, addLocals)
            if (composer.inserting || composer.rememberedValue() != addHash) {
                ComposeHelpers.updateCompositeKeyHash(addHash, composer, addHash, setHash)
            }
            t1_2.a(composer, setModifier, addMaterialized)
            val addText = w0_2.k(2131951649, composer)
            val addTextStyle = h2_2.f(composer).i
            val addTextColor: Long
            // Each colour branch has its own replace group key, so when the count crosses 10 the
            // composer sees a different group instead of mixing slots.
            if (media.size < 10) {
                composer.startReplaceGroup(-275762351)
                addTextColor = h2_2.d(composer).g()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-275664949)
                addTextColor = AppColors.disabledContent(h2_2.d(composer))
                composer.endReplaceGroup()
            }
            J6_2.b(addText, null, addTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, addTextStyle, composer, 0, 0, 65530)
            val addIcon = E1.c_2.a(2131230997, 0, composer)
            val addIconTint: Long
            if (media.size < 10) {
                composer.startReplaceGroup(-275283215)
                addIconTint = h2_2.d(composer).g()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-275185813)
                addIconTint = AppColors.disabledContent(h2_2.d(composer))
                composer.endReplaceGroup()
            }
            // The add icon is drawn 24 in size and tinted with the same count-dependent colour as
            // the text.
            a2_2.a(addIcon, null, j0_2.j(v0_2.l(Modifier, 24f), paddingTiny, 0.0f, 0.0f, 0.0f, 14), addIconTint, composer, 432, 0)
            // The four closes run innermost first: the add button row, the bar, the bottom column,
            // then the root box opened at the start.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
