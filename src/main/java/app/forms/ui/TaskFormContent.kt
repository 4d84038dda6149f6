/*
 * Draws the task form body from a TorlaViaViewState by picking one of three branches: a Loading
 * indicator while loading, the full form when content is a LoadedForm, and an empty interop View
 * otherwise. The form branch emits a column holding a header row (number, repeat label and time
 * range, each after an icon), a divider and FormPage, followed by an optional ModalBottomSheet
 * with SheetContent. stateHolder and expandedState are shared by FormPage's expanded-state
 * updater, the sheet condition, the dismiss lambda and SheetContent, which ties the page to the
 * sheet.
 */
package app.forms.ui

import alignment.Alignment
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.t1_2
import androidx.compose.ui.Modifier
import formatting.MonitorFormats
import app.torlavia.TorlaViaProgressDomainModel
import formstate.LoadedForm
import groups.ReplaceGroups
import keyhash.KeyHashUpdater
import app.compose.internal.ComposableLambdas
import layoutnode.UiNode
import loading.LoadingKt
import material.ApplierErrors
import material.ColorScheme
import material.ColorSchemeKt
import material.DividerKt
import material.IconKt
import material.TextKt
import material.Typography
import material.TypographyKt
import media.FormTaskDetailDomainModel
import app.tasks.timeline.FormTaskMediaDomainModel
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat
import net.cylerel.app.core.features.ContentDomainModel
import resources.PainterResources
import shapes.RoundedShapes
import sheet.BottomSheetKt
import sheet.EmptyViewFactory
import sheet.ExpandedStateUpdater
import sheetactions.DismissSheetLambda
import strings.StringResources
import viewupdates.NoOpViewUpdate
import androidx.compose.runtime.C
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.G
import androidx.compose.runtime.K
import androidx.compose.runtime.L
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
 * Holds every input of the screen body. invoke passes only paddingValues to a composer check and
 * reads the constructor values fresh on each run. onIndexSelected reaches only SheetContent, never
 * FormPage.
 */
internal class TaskFormContent(
    val state: TorlaViaViewState,
    val theme: Theme,
    val onCancel: () -> Unit,
    val onSave: () -> Unit,
    val onDelete: () -> Unit,
    val onRangeChanged: (Long, Long) -> Unit,
    val onAttachmentChanged: (Long, Long, TorlaViaProgressDomainModel) -> Unit,
    val onDetailChanged: (Long, Long, FormTaskDetailDomainModel) -> Unit,
    val onItemsChanged: (List<FormTaskMediaDomainModel>, ContentDomainModel) -> Unit,
    val stateHolder: i0_2,
    val expandedState: j0_2<Boolean>,
    val onIndexSelected: (Long) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 2 and 4 of dirty stand for paddingValues and are set only when the caller left both
        // clear. For example, changed = 16 with composer.K false gives dirty = 18, and 18 masked
        // with 19 is 18, so composer.h() decides. changed = 0 gives 2, which always draws.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.K(paddingValues)) 4 else 2
        }
        // Inputs unchanged since the last composition: skip the content
        if ((dirty and 19) == 18 && composer.h()) {
            composer.D()
            return
        }
        val viewState: TorlaViaViewState = state
        // content is copied into a local val so the is LoadedForm check smart-casts it, which lets
        // loaded be assigned without a cast.
        val content = viewState.content
        // loading takes priority: a LoadedForm is not drawn while loading is true.
        if (viewState.loading) {
            composer.L(1167856821)
            // paddingValues enters the layout only through j0_2.e, here and in the other two
            // branches.
            LoadingKt.Loading(androidx.compose.foundation.layout.j0_2.e(v0_2.c, paddingValues), 0f, 0L, composer, 0, 6)
            composer.F()
        } else if (content is LoadedForm) {
            composer.L(1168211523)
            val fill: androidx.compose.ui.Modifier = v0_2.c
            val paddedModifier = androidx.compose.foundation.layout.j0_2.e(fill, paddingValues)
            val columnPolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.b_2.c,
                Alignment.Companion.Start,
                composer,
                0
            )
            val columnKeyHash = composer.G()
            val columnLocals = composer.l()
            val columnModifier = androidx.compose.ui.c_2.c(composer, paddedModifier)
            val nodeFactory = UiNode.Companion.NodeFactory
            // A null composer.i() leads to ApplierErrors.invalidApplier() before the node starts.
            // composer.e() then chooses between composer.r(nodeFactory) and composer.n(). The row
            // below repeats this check.
            if (composer.i() == null) {
                ApplierErrors.invalidApplier()
            }
            composer.C()
            if (composer.e()) {
                composer.r(nodeFactory)
            } else {
                composer.n()
            }
            val setMeasurePolicy = UiNode.Companion.SetMeasurePolicy
            t1_2.a(composer, setMeasurePolicy, columnPolicy)
            val setLocals = UiNode.Companion.SetLocals
            t1_2.a(composer, setLocals, columnLocals)
            val setKeyHash = UiNode.Companion.SetKeyHash
            // KeyHashUpdater runs only when composer.e() is true or the value read back differs
            // from columnKeyHash; with an equal hash and composer.e() false, the call is skipped.
            if (composer.e() || composer.w() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Companion.SetModifier
            t1_2.a(composer, setModifier, columnModifier)

            // Header row: number, repeat mode and time range
            val fullWidth = v0_2.b(v0_2.r(Modifier, null, 3), 1f)
            val spacing = 4f
            // spacing (4) and endSpacing (12) are shared: the row modifier takes spacing, the
            // number text takes spacing and endSpacing, the repeat text takes spacing, and the
            // range text takes endSpacing.
            val rowModifier = androidx.compose.foundation.layout.j0_2.j(fullWidth, 0f, 0f, 0f, spacing, 7)
            val rowPolicy = q0_2.a(androidx.compose.foundation.layout.b_2.e, Alignment.Companion.CenterVertically, composer, 54)
            // Same node sequence as the column, reusing nodeFactory and the four UiNode setters
            // with the row's policy, locals, key hash and modifier.
            val rowKeyHash = composer.G()
            val rowLocals = composer.l()
            val materializedRow = androidx.compose.ui.c_2.c(composer, rowModifier)
            if (composer.i() == null) {
                ApplierErrors.invalidApplier()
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
                KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            t1_2.a(composer, setModifier, materializedRow)

            val numberIcon = PainterResources.painterResource(2131231131, 0, composer)
            val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
            // Every icon and text reads contentColor() from the color scheme afresh, and every
            // text reads the typography's body style, both through composer.j.
            val numberTint = (composer.j(colorSchemeLocal) as ColorScheme).contentColor()
            IconKt.Icon(numberIcon, null, v0_2.l(Modifier, 20f), numberTint, composer, 432, 0)
            val loaded: LoadedForm = content
            val numberText = loaded.schedule.number.toString()
            val typographyLocal = TypographyKt.LocalTypography
            val numberStyle = (composer.j(typographyLocal) as Typography).body
            val numberColor = (composer.j(colorSchemeLocal) as ColorScheme).contentColor()
            val endSpacing = 12f
            TextKt.Text(
                numberText, androidx.compose.foundation.layout.j0_2.j(Modifier, spacing, 0f, endSpacing, 0f, 10), numberColor, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 48, 0, 65528
            )
            val repeatIcon = PainterResources.painterResource(2131231051, 0, composer)
            val repeatTint = (composer.j(colorSchemeLocal) as ColorScheme).contentColor()
            IconKt.Icon(repeatIcon, null, v0_2.l(Modifier, 22f), repeatTint, composer, 432, 0)
            val repeat: MonitorRepeat = loaded.repeat
            // repeat feeds both this label, looked up through MonitorFormats.repeatLabel, and the
            // range formatting below.
            val repeatText = StringResources.stringResource(MonitorFormats.repeatLabel(repeat), composer)
            val repeatStyle = (composer.j(typographyLocal) as Typography).body
            val repeatColor = (composer.j(colorSchemeLocal) as ColorScheme).contentColor()
            TextKt.Text(
                repeatText, androidx.compose.foundation.layout.j0_2.j(Modifier, spacing, 0f, 0f, 0f, 14), repeatColor, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, repeatStyle, composer, 48, 0, 65528
            )
            val schedule = loaded.schedule
            // Start and end times are formatted separately, then joined by formatRange, which also
            // receives repeat.
            val rangeText = MonitorFormats.formatRange(
                MonitorFormats.formatTime(schedule.startTime),
                MonitorFormats.formatTime(schedule.endTime),
                repeat
            )
            val rangeStyle = (composer.j(typographyLocal) as Typography).body
            val rangeColor = (composer.j(colorSchemeLocal) as ColorScheme).contentColor()
            TextKt.Text(
                rangeText, androidx.compose.foundation.layout.j0_2.j(Modifier, endSpacing, 0f, 0f, 0f, 14), rangeColor, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, null, rangeStyle, composer, 48, 0, 65528
            )
            // The three icon and text pairs sit between the row's node setup and this call. The
            // divider and FormPage sit between this call and the next composer.q().
            composer.q()
            DividerKt.HorizontalDivider(null, 0L, 0f, 0f, composer, 0, 15)

            // All three item lists pass through q_2.j before FormPage receives them.
            val mediaItems = com.google.common.collect.q_2.j(viewState.mediaItems)
            val detailItems = com.google.common.collect.q_2.j(viewState.detailItems)
            val progressItems = com.google.common.collect.q_2.j(viewState.progressItems)
            composer.L(796691690)
            var expandedUpdater = composer.w()
            // No input is checked, so the updater is built only when the read value is
            // Composer.Empty, and it keeps the stateHolder and expandedState it was built with.
            if (expandedUpdater === Composer.Empty) {
                expandedUpdater = ExpandedStateUpdater(2, stateHolder, expandedState)
                composer.p(expandedUpdater)
            }
            val onExpandedChange = expandedUpdater as Function1<*, *>
            composer.F()
            // FormPage gets the loaded form, the three lists and every callback except
            // onIndexSelected, plus onExpandedChange in place of the raw holder and state.
            FormPageKt.FormPage(
                theme, viewState, loaded, mediaItems, detailItems, progressItems, onCancel, onSave, onDelete,
                onRangeChanged, onAttachmentChanged, onDetailChanged, onExpandedChange, onItemsChanged, fill, composer, 0
            )
            composer.q()

            // Bottom sheet shown while expanded and an index is set
            if (expandedState.value && stateHolder.l() != 0L) {
                val cornerRadius = 16f
                val sheetShape = RoundedShapes.rounded(cornerRadius, cornerRadius, 0f, 0f, 12)
                val sheetColor = (composer.j(colorSchemeLocal) as ColorScheme).containerColor()
                composer.L(453443087)
                // Stored once, like the expanded updater; DismissSheetLambda receives
                // expandedState, the same state the sheet condition reads.
                var dismiss = composer.w()
                if (dismiss === Composer.Empty) {
                    dismiss = DismissSheetLambda(expandedState, 1)
                    composer.p(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                composer.F()
                // SheetContent gets viewState, onIndexSelected, stateHolder and expandedState, and
                // is passed through ComposableLambdas.rememberLambda under a constant key. A new
                // SheetContent is still constructed on every pass through here.
                BottomSheetKt.ModalBottomSheet(
                    onDismiss, fill, null, 0f, false, sheetShape, sheetColor, 0L, 0f, 0L, null, null, null,
                    ComposableLambdas.rememberLambda(
                        -293366703,
                        SheetContent(viewState, onIndexSelected, stateHolder, expandedState),
                        composer
                    ),
                    composer, 54, 8092
                )
            }
            composer.F()
        } else {
            // Reached when not loading and content is anything other than a LoadedForm, including
            // null.
            composer.L(1172680514)
            val placeholderModifier = androidx.compose.foundation.layout.j0_2.e(
                v0_2.b(v0_2.r(Modifier, null, 3), 1f),
                paddingValues
            )
            composer.L(453476829)
            // Neither the factory nor the update lambda takes inputs, so each is stored only when
            // its read value is Composer.Empty; the second value is read through
            // ReplaceGroups.next.
            var viewFactory = composer.w()
            if (viewFactory === Composer.Empty) {
                viewFactory = EmptyViewFactory(2)
                composer.p(viewFactory)
            }
            val factory = viewFactory as (Context) -> View
            var viewUpdate = ReplaceGroups.next(453480389, composer)
            if (viewUpdate === Composer.Empty) {
                viewUpdate = NoOpViewUpdate(1)
                composer.p(viewUpdate)
            }
            val update = viewUpdate as (View) -> Unit
            composer.F()
            androidx.compose.ui.viewinterop.b_2.a(factory, placeholderModifier, update, composer, 390, 0)
            composer.F()
        }
    }
}
