/*
 * Builds the incident details screen in three Compose layers. IncidentDetailsRoute reads the view
 * state, the paged timeline and comments, and a one-shot back event from IncidentDetailsViewModel.
 * It turns view-model methods into remembered callbacks and hands everything to
 * IncidentDetailsContent. IncidentDetailsContent keeps a Boolean flag and a GroupContentEffect
 * state, runs the back-navigation effect, and builds the top-bar and body content lambdas.
 * IncidentSheetHost separately packs its inputs into one remembered IncidentSheetCallbacks
 * list-content lambda. Each of the three composables records per-parameter change bits, skips when
 * no parameter is reported changed, and registers a restart lambda that calls itself again with
 * the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.di2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.incidentsummary.domain.IncidentFormDomainModel
import app.oneshot.OneShot
import incident.timeline.IncidentSummary
import app.ui.lambdas.ContentPadding
import G0.i

/**
 * Gathers every sheet input into one IncidentSheetCallbacks object and passes it, with modifier,
 * to v0.d_2.a. Bit 0 of changed is the caller's force flag. Each argument then owns a 3-bit field
 * starting at bit 1: ten fields in dirty and nine in dirty1. The first value of each pair (2, 16,
 * 128, …) sets the field's low bit to mean "same", and the second (4, 32, 256, …) sets its middle
 * bit to mean "different". For example, approveIncident is field 4 of dirty, so it adds 8192 or
 * 16384.
 */
fun IncidentSheetHost(
    incidentViewState: IncidentViewState,
    incidentSummary: IncidentSummary,
    attachments: LazyPagingItems<*>,
    comments: LazyPagingItems<*>,
    approveIncident: () -> Unit,
    denyIncident: () -> Unit,
    onTimelineSelected: () -> Unit,
    onAttachmentsSelected: () -> Unit,
    onFormsSelected: () -> Unit,
    onCommentsSelected: () -> Unit,
    navigateToIncidentMentions: (String, String) -> Unit,
    popUpToPrevious: () -> Unit,
    removeForm: (IncidentFormDomainModel) -> Unit,
    updateName: (String) -> Unit,
    updatePriority: (IncidentPriority) -> Unit,
    navigateToIncidentCamera: () -> Unit,
    navigateToIncidentClose: (String) -> Unit,
    navigateToCommentMediaViewer: (String, String, String) -> Unit,
    modifier: Modifier,
    parentComposer: Composer,
    changed: Int,
) {
    // Opens a restartable group that endRestartGroup must close at the bottom, on both the skip
    // path and the compose path.
    val composer = parentComposer.startRestartGroup(1484930782)
    // changedInstance compares by identity, so a new lambda object for the same action still
    // counts as different. incidentViewState is field 0 (2 or 4) and denyIncident is field 5
    // (65536 or 131072).
    var dirty = changed or (if (composer.changedInstance(incidentViewState)) 4 else 2) or
        (if (composer.changedInstance(incidentSummary)) 32 else 16) or
        (if (composer.changedInstance(attachments)) 256 else 128) or
        (if (composer.changedInstance(comments)) 2048 else 1024) or
        (if (composer.changedInstance(approveIncident)) 16384 else 8192) or
        (if (composer.changedInstance(denyIncident)) 131072 else 65536)
    dirty = dirty or (if (composer.changedInstance(onTimelineSelected)) 1048576 else 524288)
    dirty = dirty or (if (composer.changedInstance(onAttachmentsSelected)) 8388608 else 4194304)
    dirty = dirty or (if (composer.changedInstance(onFormsSelected)) 67108864 else 33554432) or
        (if (composer.changedInstance(onCommentsSelected)) 536870912 else 268435456)
    // updatePriority is marked static (0x6000) and never compared
    val dirty1 = 0x6000 or (if (composer.changedInstance(navigateToIncidentMentions)) 4 else 2) or
        (if (composer.changedInstance(popUpToPrevious)) 32 else 16) or
        (if (composer.changedInstance(removeForm)) 256 else 128) or
        (if (composer.changedInstance(updateName)) 2048 else 1024) or
        (if (composer.changedInstance(navigateToIncidentCamera)) 131072 else 65536) or
        (if (composer.changedInstance(navigateToIncidentClose)) 1048576 else 524288) or
        (if (composer.changedInstance(navigateToCommentMediaViewer)) 8388608 else 4194304) or
        (if (composer.changed(modifier)) 67108864 else 33554432)
    // The mask keeps bit 0 and the low bit of each field. Matching 306783378 (0x12492492) means no
    // force flag and every field reported same, or static: 0x6000 sets both low bits of its field,
    // so it passes. One different argument, for example popUpToPrevious adding 32 instead of 16,
    // leaves its low bit clear and forces composition.
    if ((dirty and 0x12492493) == 306783378 && (0x2492493 and dirty1) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Wraps the remembered-value lookup in its own replace group, so the slot read by
        // rememberedValue is the one written by updateRememberedValue on the previous pass.
        composer.startReplaceGroup(-1722189640)
        // invalid is true when any argument captured by IncidentSheetCallbacks holds its
        // "different" value, or when a changedInstance check here reports a change. For example,
        // (dirty1 and 0x70000) == 131072 tests navigateToIncidentCamera, and (dirty and 0x1c00) ==
        // 2048 tests comments.
        val invalid = ((dirty1 and 0x70000) == 131072) or
            (composer.changedInstance(incidentSummary) or composer.changedInstance(incidentViewState)) or
            ((0xe000000 and dirty) == 67108864) or
            ((0x70000000 and dirty) == 536870912) or
            ((0xe000 and dirty) == 16384) or
            ((dirty and 0x70000) == 131072) or
            ((dirty and 0x380000) == 1048576) or
            ((dirty and 0x1c00000) == 8388608) or
            ((dirty and 0x380) == 256 || composer.changedInstance(attachments)) or
            ((dirty1 and 0xe) == 4) or
            ((dirty1 and 0x1c00) == 2048) or
            ((dirty1 and 0x380000) == 1048576) or
            ((dirty1 and 0x1c00000) == 8388608) or
            ((dirty1 and 0x70) == 32) or
            ((dirty1 and 0x380) == 256) or
            ((dirty and 0x1c00) == 2048 || composer.changedInstance(comments))
        // On the first composition rememberedValue returns Composer.Empty, so the callbacks object
        // is always built at least once.
        var sheetContent = composer.rememberedValue()
        if (invalid || sheetContent === Composer.Empty) {
            val callbacks = IncidentSheetCallbacks(
                incidentViewState,
                attachments,
                updateName,
                updatePriority,
                navigateToIncidentClose,
                navigateToCommentMediaViewer,
                incidentSummary,
                popUpToPrevious,
                removeForm,
                comments,
                navigateToIncidentCamera,
                onFormsSelected,
                onCommentsSelected,
                approveIncident,
                denyIncident,
                onTimelineSelected,
                onAttachmentsSelected,
                navigateToIncidentMentions
            )
            // Storing the object lets later passes reuse the same instance while no captured input
            // changes, which keeps the content lambda's identity stable for v0.d_2.a.
            composer.updateRememberedValue(callbacks)
            sheetContent = callbacks
        }
        // The remembered IncidentSheetCallbacks object is the LazyListScope content lambda itself;
        // the cast only changes its static type.
        val content = sheetContent as Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>
        composer.endReplaceGroup()
        // Passes modifier, the content lambda and a changed int derived from dirty1. Modifier's
        // field sits at bits 25-27 of dirty1, so shr 24 followed by and 0xe moves it to bits 1-3,
        // the callee's first field.
        v0.d_2.a(
            modifier,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            null,
            content,
            composer,
            (dirty1 shr 24) and 0xe,
            510
        )
    }
    // When the runtime returns a scope, this stores a lambda that re-runs the composable with the
    // same captured arguments. Setting bit 0 with changed or 1 makes the skip test at the top
    // fail, so the restarted call always composes its body.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        IncidentSheetHost(
            incidentViewState,
            incidentSummary,
            attachments,
            comments,
            approveIncident,
            denyIncident,
            onTimelineSelected,
            onAttachmentsSelected,
            onFormsSelected,
            onCommentsSelected,
            navigateToIncidentMentions,
            popUpToPrevious,
            removeForm,
            updateName,
            updatePriority,
            navigateToIncidentCamera,
            navigateToIncidentClose,
            navigateToCommentMediaViewer,
            modifier,
            nextComposer,
            changed or 1
        )
    }
}

/**
 * Connects IncidentDetailsViewModel to IncidentDetailsContent: it observes view state, paging data
 * and the one-shot event, remembers bound view-model methods, and forwards the navigation lambdas
 * unchanged. Here args feeds only change tracking and the restart call. dirty holds ten fields
 * (args through navigateToIncidentCamera) and dirty1 holds nine (navigateToMapView through
 * viewModel).
 */
fun IncidentDetailsRoute(
    args: NavigationArgs.IncidentArgs,
    navigateBack: () -> Unit,
    navigateToIncidentClose: (String, String) -> Unit,
    navigateToIncidentReopen: (String) -> Unit,
    navigateToViewReports: (String) -> Unit,
    navigateToIncidentMentions: (String, String) -> Unit,
    navigateToCreateZenroVel: (String) -> Unit,
    navigateToEditZenroVel: (String, String) -> Unit,
    navigateToIncidentCategories: (String) -> Unit,
    navigateToIncidentCamera: () -> Unit,
    navigateToMapView: (Double, Double) -> Unit,
    navigateToReplies: (String) -> Unit,
    navigateToFormPage: (String, String) -> Unit,
    navigateToFormSelection: (String) -> Unit,
    navigateToMediaViewer: (String, String, String) -> Unit,
    navigateToUserProfile: (String) -> Unit,
    navigateToEditSummary: (String) -> Unit,
    modifier: Modifier,
    viewModel: IncidentDetailsViewModel,
    parentComposer: Composer,
    changed: Int,
) {
    val composer = parentComposer.startRestartGroup(972351422)
    // args is compared with changed, which uses equality, while the lambdas and viewModel use
    // changedInstance, which uses identity.
    var dirty = changed or (if (composer.changed(args)) 4 else 2)
    dirty = dirty or (if (composer.changedInstance(navigateBack)) 32 else 16)
    dirty = dirty or (if (composer.changedInstance(navigateToIncidentClose)) 256 else 128)
    dirty = dirty or (if (composer.changedInstance(navigateToIncidentReopen)) 2048 else 1024)
    dirty = dirty or (if (composer.changedInstance(navigateToViewReports)) 16384 else 8192)
    dirty = dirty or (if (composer.changedInstance(navigateToIncidentMentions)) 131072 else 65536)
    dirty = dirty or (if (composer.changedInstance(navigateToCreateZenroVel)) 1048576 else 524288) or
        (if (composer.changedInstance(navigateToEditZenroVel)) 8388608 else 4194304) or
        (if (composer.changedInstance(navigateToIncidentCategories)) 67108864 else 33554432) or
        (if (composer.changedInstance(navigateToIncidentCamera)) 536870912 else 268435456)
    // modifier is marked static (0xc00000) and never compared
    val dirty1 = (if (composer.changedInstance(navigateToMapView)) 4 else 2) or
        (if (composer.changedInstance(navigateToReplies)) 32 else 16) or
        (if (composer.changedInstance(navigateToFormPage)) 256 else 128) or
        (if (composer.changedInstance(navigateToFormSelection)) 2048 else 1024) or
        (if (composer.changedInstance(navigateToMediaViewer)) 16384 else 8192) or
        (if (composer.changedInstance(navigateToUserProfile)) 131072 else 65536) or
        (if (composer.changedInstance(navigateToEditSummary)) 1048576 else 524288) or
        0xc00000 or
        (if (composer.changedInstance(viewModel)) 67108864 else 33554432)
    val resolvedModifier: Modifier
    // Applies the same skip test as IncidentSheetHost to ten and nine fields. On skip the incoming
    // modifier is kept, so the restart lambda passes it on unchanged.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2492493) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        // Opens the defaults section. On a forced restart (bit 0 set) with defaults still valid,
        // the recorded defaults group is skipped and the incoming modifier is kept.
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        } else {
            resolvedModifier = Modifier
        }
        composer.endDefaults()
        // The holder returned here is read once through .value below. The holder itself also keys
        // the close callback, so a new holder rebuilds that callback.
        val viewState = a3.b_2.c(viewModel.viewState, composer)
        val timeline = androidx.paging.compose.g_2.a(viewModel.timeline, composer)
        val comments = androidx.paging.compose.g_2.a(viewModel.comments, composer)
        // backEvent is null when the observed oneShot value is null, and then navigateBackEvent is
        // null too. Otherwise navigateBackEvent is whatever take() returns, cast to Boolean?. It
        // later keys the back effect in IncidentDetailsContent.
        val backEvent = W0.d_2.f(viewModel.oneShot, composer).value as OneShot<*>?
        val navigateBackEvent = if (backEvent != null) backEvent.take() as Boolean? else null
        val incidentViewState = viewState.value as IncidentViewState

        // Each block from here remembers one bound view-model method reference and replaces it
        // only when viewModel is a different instance. The lambda passed down therefore keeps its
        // identity across recompositions, and IncidentDetailsContent's changedInstance checks can
        // report it as same and let it skip.
        composer.startReplaceGroup(-766804461)
        val approveInvalid = composer.changedInstance(viewModel)
        var approveRef = composer.rememberedValue()
        if (approveInvalid || approveRef === Composer.Empty) {
            approveRef = viewModel::approveIncident
            composer.updateRememberedValue(approveRef)
        }
        composer.endReplaceGroup()
        val onApproveIncident = approveRef as () -> Unit

        composer.startReplaceGroup(-766802768)
        val denyInvalid = composer.changedInstance(viewModel)
        var denyRef = composer.rememberedValue()
        if (denyInvalid || denyRef === Composer.Empty) {
            denyRef = viewModel::denyIncident
            composer.updateRememberedValue(denyRef)
        }
        composer.endReplaceGroup()
        val onDenyIncident = denyRef as () -> Unit

        composer.startReplaceGroup(-766801033)
        val timelineInvalid = composer.changedInstance(viewModel)
        var timelineRef = composer.rememberedValue()
        if (timelineInvalid || timelineRef === Composer.Empty) {
            timelineRef = viewModel::setTimelineSelected
            composer.updateRememberedValue(timelineRef)
        }
        composer.endReplaceGroup()
        val onTimelineTabClick = timelineRef as () -> Unit

        composer.startReplaceGroup(-766798982)
        val attachmentsInvalid = composer.changedInstance(viewModel)
        var attachmentsRef = composer.rememberedValue()
        if (attachmentsInvalid || attachmentsRef === Composer.Empty) {
            attachmentsRef = viewModel::setAttachmentsSelected
            composer.updateRememberedValue(attachmentsRef)
        }
        composer.endReplaceGroup()
        val onAttachmentsTabClick = attachmentsRef as () -> Unit

        composer.startReplaceGroup(-766797036)
        val formsInvalid = composer.changedInstance(viewModel)
        var formsRef = composer.rememberedValue()
        if (formsInvalid || formsRef === Composer.Empty) {
            formsRef = viewModel::setFormsSelected
            composer.updateRememberedValue(formsRef)
        }
        composer.endReplaceGroup()
        val onFormsTabClick = formsRef as () -> Unit

        composer.startReplaceGroup(-766795210)
        val commentTabInvalid = composer.changedInstance(viewModel)
        var commentTabRef = composer.rememberedValue()
        if (commentTabInvalid || commentTabRef === Composer.Empty) {
            commentTabRef = viewModel::setCommentSelected
            composer.updateRememberedValue(commentTabRef)
        }
        composer.endReplaceGroup()
        val onCommentTabClick = commentTabRef as () -> Unit

        composer.startReplaceGroup(-766793330)
        val removeFormInvalid = composer.changedInstance(viewModel)
        var removeFormRef = composer.rememberedValue()
        if (removeFormInvalid || removeFormRef === Composer.Empty) {
            removeFormRef = viewModel::removeForm
            composer.updateRememberedValue(removeFormRef)
        }
        composer.endReplaceGroup()
        // removeForm takes an IncidentFormDomainModel, so its reference is cast to a one-argument
        // function rather than () -> Unit like the tab callbacks above.
        val onRemoveFormClick = removeFormRef as (IncidentFormDomainModel) -> Unit

        composer.startReplaceGroup(-766791922)
        val updateNameInvalid = composer.changedInstance(viewModel)
        var updateNameRef = composer.rememberedValue()
        if (updateNameInvalid || updateNameRef === Composer.Empty) {
            updateNameRef = viewModel::updateName
            composer.updateRememberedValue(updateNameRef)
        }
        composer.endReplaceGroup()
        val onEditName = updateNameRef as (String) -> Unit

        composer.startReplaceGroup(-766790318)
        val updatePriorityInvalid = composer.changedInstance(viewModel)
        var updatePriorityRef = composer.rememberedValue()
        if (updatePriorityInvalid || updatePriorityRef === Composer.Empty) {
            updatePriorityRef = viewModel::updatePriority
            composer.updateRememberedValue(updatePriorityRef)
        }
        composer.endReplaceGroup()
        val onUpdatePriority = updatePriorityRef as (IncidentPriority) -> Unit

        // Unlike the blocks keyed on viewModel, the close callback depends on
        // navigateToIncidentClose (field 2 of dirty, where the "different" value is 256) and on
        // the viewState holder.
        composer.startReplaceGroup(-766787490)
        val closeInvalid = ((dirty and 0x380) == 256) or composer.changed(viewState)
        var closeValue = composer.rememberedValue()
        if (closeInvalid || closeValue === Composer.Empty) {
            // IncidentCloseAction receives the two-argument close navigation and the viewState
            // holder, and the result is used as a one-argument (String) -> Unit callback. The
            // leading 0 is passed as is.
            closeValue = IncidentCloseAction(0, navigateToIncidentClose, viewState)
            composer.updateRememberedValue(closeValue)
        }
        val onCloseClick = closeValue as (String) -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-766776497)
        val hideInvalid = composer.changedInstance(viewModel)
        var hideRef = composer.rememberedValue()
        if (hideInvalid || hideRef === Composer.Empty) {
            hideRef = viewModel::hideComment
            composer.updateRememberedValue(hideRef)
        }
        composer.endReplaceGroup()
        // hideComment and unhideComment are each remembered separately, so each keeps its own
        // stable identity as long as viewModel is the same instance.
        val onHideCommentClick = hideRef as (String) -> Unit

        composer.startReplaceGroup(-766774735)
        val unhideInvalid = composer.changedInstance(viewModel)
        var unhideRef = composer.rememberedValue()
        if (unhideInvalid || unhideRef === Composer.Empty) {
            unhideRef = viewModel::unhideComment
            composer.updateRememberedValue(unhideRef)
        }
        composer.endReplaceGroup()
        val onUnhideCommentClick = unhideRef as (String) -> Unit

        composer.startReplaceGroup(-766758571)
        val translationInvalid = composer.changedInstance(viewModel)
        var translationRef = composer.rememberedValue()
        if (translationInvalid || translationRef === Composer.Empty) {
            translationRef = viewModel::toggleTranslation
            composer.updateRememberedValue(translationRef)
        }
        composer.endReplaceGroup()
        val onToggleTranslation = translationRef as (String) -> Unit

        // Shifting dirty1 left by 12 lines up Route's first six dirty1 fields with fields 4-9 of
        // the callee's changed2. For example, navigateToMapView at bits 1-3 lands on bits 13-15,
        // the field of onMapClick.
        val shifted = dirty1 shl 12
        // In the second changed int, (dirty shl 6) and 0xfff1c00 moves navigateBack to
        // onBackClick's field and navigateToIncidentReopen through navigateToCreateZenroVel to
        // fields 5-8. The fields for onCloseClick and onUpdatePriority, built here, stay 0, so the
        // callee compares those itself. In the third, (dirty shr 18) and 0x1ff0 moves fields 7-9
        // to changed2 fields 1-3. In the fourth, (dirty1 shr 15) and 0x3f0 moves
        // navigateToEditSummary and modifier to changed3 fields 1-2.
        IncidentDetailsContent(
            incidentViewState,
            timeline,
            comments,
            navigateBackEvent,
            onApproveIncident,
            onDenyIncident,
            onTimelineTabClick,
            onAttachmentsTabClick,
            onFormsTabClick,
            onCommentTabClick,
            onRemoveFormClick,
            onEditName,
            onUpdatePriority,
            navigateBack,
            onCloseClick,
            navigateToIncidentReopen,
            navigateToViewReports,
            navigateToIncidentMentions,
            navigateToCreateZenroVel,
            onHideCommentClick,
            onUnhideCommentClick,
            navigateToEditZenroVel,
            navigateToIncidentCategories,
            navigateToIncidentCamera,
            navigateToMapView,
            navigateToReplies,
            navigateToFormPage,
            navigateToFormSelection,
            navigateToMediaViewer,
            navigateToUserProfile,
            onToggleTranslation,
            navigateToEditSummary,
            resolvedModifier,
            composer,
            576,
            (dirty shl 6) and 0xfff1c00,
            ((dirty shr 18) and 0x1ff0) or (shifted and 0xe000) or (shifted and 0x70000) or
                (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000) or
                (shifted and 0x70000000),
            (dirty1 shr 15) and 0x3f0
        )
    }
    // The restart call passes resolvedModifier, so a restart after the defaults section reuses the
    // modifier chosen there.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        IncidentDetailsRoute(
            args,
            navigateBack,
            navigateToIncidentClose,
            navigateToIncidentReopen,
            navigateToViewReports,
            navigateToIncidentMentions,
            navigateToCreateZenroVel,
            navigateToEditZenroVel,
            navigateToIncidentCategories,
            navigateToIncidentCamera,
            navigateToMapView,
            navigateToReplies,
            navigateToFormPage,
            navigateToFormSelection,
            navigateToMediaViewer,
            navigateToUserProfile,
            navigateToEditSummary,
            resolvedModifier,
            viewModel,
            nextComposer,
            changed or 1
        )
    }
}

/**
 * Lays out the screen from plain values and callbacks. It keeps remembered flag and effect state,
 * reads the Android Context, launches the back-navigation effect, and passes the padded modifier
 * plus two content lambdas, from IncidentTopBarContent and IncidentDetailsBodyContent, into
 * G0.y3_2.a. Its 33 parameters fill ten 3-bit fields in each of changed, changed1 and changed2,
 * and three in changed3.
 */
fun IncidentDetailsContent(
    state: IncidentViewState,
    timeline: LazyPagingItems<*>,
    comments: LazyPagingItems<*>,
    navigateBackEvent: Boolean?,
    onApproveIncident: () -> Unit,
    onDenyIncident: () -> Unit,
    onTimelineTabClick: () -> Unit,
    onAttachmentsTabClick: () -> Unit,
    onFormsTabClick: () -> Unit,
    onCommentTabClick: () -> Unit,
    onRemoveFormClick: (IncidentFormDomainModel) -> Unit,
    onEditName: (String) -> Unit,
    onUpdatePriority: (IncidentPriority) -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: (String) -> Unit,
    onReopenClick: (String) -> Unit,
    onViewReportsClick: (String) -> Unit,
    onMentionsClick: (String, String) -> Unit,
    onCommentClick: (String) -> Unit,
    onHideCommentClick: (String) -> Unit,
    onUnhideCommentClick: (String) -> Unit,
    onEditCommentClick: (String, String) -> Unit,
    onCategoriesClick: (String) -> Unit,
    onCameraClick: () -> Unit,
    onMapClick: (Double, Double) -> Unit,
    onRepliesClick: (String) -> Unit,
    onIncidentFormClick: (String, String) -> Unit,
    onFormSelectionClick: (String) -> Unit,
    onMediaClick: (String, String, String) -> Unit,
    onUserClick: (String) -> Unit,
    onToggleTranslation: (String) -> Unit,
    onEditSummary: (String) -> Unit,
    modifier: Modifier,
    parentComposer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int,
) {
    val composer = parentComposer.startRestartGroup(-1981168793)
    // The first ten fields are always compared and OR-ed onto whatever the caller put in changed.
    var dirty = changed or (if (composer.changedInstance(state)) 4 else 2)
    dirty = dirty or (if (composer.changedInstance(timeline)) 32 else 16)
    dirty = dirty or (if (composer.changedInstance(comments)) 256 else 128)
    dirty = dirty or (if (composer.changed(navigateBackEvent)) 2048 else 1024)
    dirty = dirty or (if (composer.changedInstance(onApproveIncident)) 16384 else 8192)
    dirty = dirty or (if (composer.changedInstance(onDenyIncident)) 131072 else 65536)
    dirty = dirty or (if (composer.changedInstance(onTimelineTabClick)) 1048576 else 524288)
    dirty = dirty or (if (composer.changedInstance(onAttachmentsTabClick)) 8388608 else 4194304)
    dirty = dirty or (if (composer.changedInstance(onFormsTabClick)) 67108864 else 33554432)
    dirty = dirty or (if (composer.changedInstance(onCommentTabClick)) 536870912 else 268435456)
    // From changed1 onward, a field is compared only when the caller left it 0; a non-zero field
    // from the caller is kept as is. Route leaves onRemoveFormClick's field at 0, so
    // changedInstance runs for it here.
    var dirty1 = changed1
    if ((changed1 and 6) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onRemoveFormClick)) 4 else 2)
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onEditName)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onUpdatePriority)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onBackClick)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onCloseClick)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onReopenClick)) 131072 else 65536)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onViewReportsClick)) 1048576 else 524288)
    }
    if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onMentionsClick)) 8388608 else 4194304)
    }
    if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onCommentClick)) 67108864 else 33554432)
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onHideCommentClick)) 536870912 else 268435456)
    }
    // The same rule covers changed2. For example, Route fills onCameraClick's field from
    // navigateToIncidentCamera, so no comparison happens here for that argument.
    var dirty2 = changed2
    if ((changed2 and 6) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onUnhideCommentClick)) 4 else 2)
    }
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onEditCommentClick)) 32 else 16)
    }
    if ((changed2 and 0x180) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onCategoriesClick)) 256 else 128)
    }
    if ((changed2 and 0xc00) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onCameraClick)) 2048 else 1024)
    }
    if ((changed2 and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onMapClick)) 16384 else 8192)
    }
    if ((changed2 and 0x30000) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onRepliesClick)) 131072 else 65536)
    }
    if ((changed2 and 0x180000) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onIncidentFormClick)) 1048576 else 524288)
    }
    if ((changed2 and 0xc00000) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onFormSelectionClick)) 8388608 else 4194304)
    }
    if ((changed2 and 0x6000000) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onMediaClick)) 67108864 else 33554432)
    }
    if ((changed2 and 0x30000000) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(onUserClick)) 536870912 else 268435456)
    }
    // changed3 has only three fields: onToggleTranslation, onEditSummary and modifier. Modifier is
    // compared by equality, not identity.
    var dirty3 = changed3
    if ((changed3 and 6) == 0) {
        dirty3 = dirty3 or (if (composer.changedInstance(onToggleTranslation)) 4 else 2)
    }
    if ((changed3 and 0x30) == 0) {
        dirty3 = dirty3 or (if (composer.changedInstance(onEditSummary)) 32 else 16)
    }
    if ((changed3 and 0x180) == 0) {
        dirty3 = dirty3 or (if (composer.changed(modifier)) 256 else 128)
    }
    // Skips only when bit 0 is clear and all 33 fields have their low bit set. Because changed3
    // has three fields, its mask shrinks to 0x93 and its target to 146 (0x92).
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 &&
        (dirty2 and 0x12492493) == 306783378 && (dirty3 and 0x93) == 146 && composer.skipping
    ) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1576099102)
        // flagState has no key, so it is created once and keeps its value while this call stays in
        // the composition. It starts false and is handed only to IncidentTopBarContent.
        var flagValue = composer.rememberedValue()
        if (flagValue === Composer.Empty) {
            flagValue = mutableStateOf(false)
            composer.updateRememberedValue(flagValue)
        }
        val flagState = flagValue as MutableState<Boolean>
        composer.endReplaceGroup()
        composer.startReplaceGroup(1576100980)
        // effectState starts at GroupContentEffect.Initial, is remembered the same way without a
        // key, and goes only to IncidentDetailsBodyContent.
        var effectValue = composer.rememberedValue()
        if (effectValue === Composer.Empty) {
            effectValue = mutableStateOf(GroupContentEffect.Initial)
            composer.updateRememberedValue(effectValue)
        }
        val effectState = effectValue as MutableState<*>
        composer.endReplaceGroup()
        // One Context from LocalContext is captured by both the top-bar and the body content
        // objects.
        val context = composer.consume(LocalContext) as Context
        composer.startReplaceGroup(1576106169)
        // The back effect is rebuilt when navigateBackEvent (field 3 of dirty, "different" value
        // 2048) or onBackClick (field 3 of dirty1) differs. Otherwise the remembered instance is
        // reused.
        val backInvalid = ((dirty and 0x1c00) == 2048) or ((dirty1 and 0x1c00) == 2048)
        var backValue = composer.rememberedValue()
        if (backInvalid || backValue === Composer.Empty) {
            // BackHandlerEffect captures the event, onBackClick and null. It is then used as a
            // suspending block over CoroutineScope, which is what the cast below expresses.
            backValue = BackHandlerEffect(navigateBackEvent, onBackClick, null)
            composer.updateRememberedValue(backValue)
        }
        val backEffect = backValue as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>
        composer.endReplaceGroup()
        // Runs the back navigation effect whenever the one-shot back event changes
        androidx.compose.runtime.N_2.d(composer, backEffect, navigateBackEvent)
        // Passes the modifier after ContentPadding.screenPadding with 16, a top-bar content
        // object, a color taken through i() from the Colors value read via G0.w0_2.a_5, and a body
        // content object. Each content object goes to V0.c_2.c with its own fixed key. The top bar
        // captures state, flagState, context and the back, summary, name, reports, close and
        // reopen callbacks; the body captures the paged lists, effectState and the rest.
        G0.y3_2.a(
            ContentPadding.screenPadding(16, modifier, null, composer, 2),
            null,
            V0.c_2.c(
                1967997250,
                IncidentTopBarContent(
                    state,
                    onBackClick,
                    flagState,
                    onEditSummary,
                    context,
                    onEditName,
                    onViewReportsClick,
                    onCloseClick,
                    onReopenClick
                ),
                composer
            ),
            null,
            null,
            null,
            0,
            false,
            null,
            0.0f,
            0L,
            0L,
            0L,
            (composer.consume(G0.w0_2.a_5) as androidx.compose.material.Colors).i(),
            0L,
            V0.c_2.c(
                1494185577,
                IncidentDetailsBodyContent(
                    state,
                    timeline,
                    comments,
                    onTimelineTabClick,
                    onAttachmentsTabClick,
                    onFormsTabClick,
                    onCommentTabClick,
                    onMapClick,
                    onRepliesClick,
                    onIncidentFormClick,
                    onFormSelectionClick,
                    onRemoveFormClick,
                    onMediaClick,
                    onToggleTranslation,
                    context,
                    onHideCommentClick,
                    onUnhideCommentClick,
                    onEditCommentClick,
                    effectState,
                    onMentionsClick,
                    onCommentClick,
                    onCategoriesClick,
                    onCameraClick,
                    onApproveIncident,
                    onDenyIncident,
                    onUserClick,
                    onUpdatePriority
                ),
                composer
            ),
            composer,
            384,
            12582912,
            98298
        )
    }
    // The restart call keeps changed1 to changed3 as received and sets only bit 0 of changed,
    // which is enough to fail the skip test.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        IncidentDetailsContent(
            state,
            timeline,
            comments,
            navigateBackEvent,
            onApproveIncident,
            onDenyIncident,
            onTimelineTabClick,
            onAttachmentsTabClick,
            onFormsTabClick,
            onCommentTabClick,
            onRemoveFormClick,
            onEditName,
            onUpdatePriority,
            onBackClick,
            onCloseClick,
            onReopenClick,
            onViewReportsClick,
            onMentionsClick,
            onCommentClick,
            onHideCommentClick,
            onUnhideCommentClick,
            onEditCommentClick,
            onCategoriesClick,
            onCameraClick,
            onMapClick,
            onRepliesClick,
            onIncidentFormClick,
            onFormSelectionClick,
            onMediaClick,
            onUserClick,
            onToggleTranslation,
            onEditSummary,
            modifier,
            nextComposer,
            changed or 1,
            changed1,
            changed2,
            changed3
        )
    }
}

/**
 * Resets a Boolean flag, such as the flagState kept by IncidentDetailsContent, to false by writing
 * its value. Readers of that state see the new value on their next recomposition.
 */
fun dismiss(state: MutableState<Boolean>) {
    state.value = false
}
