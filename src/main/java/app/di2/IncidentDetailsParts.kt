/*
 * Draws the incident details screen in Compose: its top bar, its scrolling body and the list in
 * the incident's sheet. Each part is a class built with the screen's state and callbacks and
 * invoked later as a function. The top bar and body run their content through the private compose
 * helper, while the sheet's list adds its items to a LazyListScope. Every click is passed on to a
 * callback. The top bar's menu open flag in menuOpen is the only state these parts write
 * themselves.
 */
package app.di2

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import incident.timeline.IncidentSummary
import incident.timeline.IncidentTimelineDomainModel
import androidx.compose.ui.viewinterop.AndroidView
import net.cylerel.app.incidents.incidentsummary.IncidentTimelineCategoryItemView
import net.cylerel.app.incidents.incidentsummary.IncidentTimelineFormItemView
import kotlinx.coroutines.CoroutineScope
import net.cylerel.app.R
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.incidents.incidentsummary.domain.IncidentFormDomainModel

/** Runs a composable from the lowered (composer, changed) calls of the decompiled screen. */
@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, 0)

/** The sheet shown over the incident details (none at first). */
sealed interface GroupContentEffect {
    // The only sheet state declared here; Initial means nothing is shown over the details.
    data object Initial : GroupContentEffect
}

/** The details screen's back effect: when the view model asks to go back, the screen pops. */
fun BackHandlerEffect(navigateBackEvent: Boolean?, onBackClick: () -> Unit, unused: Any?): suspend CoroutineScope.() -> Unit = {
    if (navigateBackEvent == true) onBackClick()
}

/** The top bar's close item: opens the close screen for the incident (its uuid and name). */
class IncidentCloseAction(
    private val kind: Int,
    private val navigateToIncidentClose: (String, String) -> Unit,
    private val viewState: State<IncidentViewState>,
) : (String) -> Unit {
    /**
     * The name falls back to empty when the state has none. viewState is read at click time, so
     * the close screen gets the latest name.
     */
    override fun invoke(incidentUuid: String) = navigateToIncidentClose(incidentUuid, viewState.value.name.orEmpty())
}

/**
 * The incident details' top bar: back, the incident's name, and a menu (its open state in
 * [menuOpen]) to edit the summary, view the reports, and close or reopen the incident.
 */
class IncidentTopBarContent(
    private val state: IncidentViewState,
    private val onBackClick: () -> Unit,
    private val menuOpen: MutableState<Boolean>,
    private val onEditSummary: (String) -> Unit,
    private val context: Context,
    private val onEditName: (String) -> Unit,
    private val onViewReportsClick: (String) -> Unit,
    private val onCloseClick: (String) -> Unit,
    private val onReopenClick: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed bits are not passed on; the helper gives the block 0 in their place.
     */
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        // Read once per composition and captured by every menu item below, so each action gets the
        // uuid shown in the bar.
        val uuid = state.incidentUuid
        TopAppBar(
            title = { Text(state.name.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.incident_details_back))
                }
            },
            actions = {
                IconButton(onClick = { menuOpen.value = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.incident_details_more))
                }
                DropdownMenu(expanded = menuOpen.value, onDismissRequest = { dismiss(menuOpen) }) {
                    // Each item dismisses the menu before running its action (see MenuItem).
                    MenuItem(R.string.incident_details_edit_summary) { onEditSummary(uuid) }
                    MenuItem(R.string.incident_details_view_reports) { onViewReportsClick(uuid) }
                    // Exactly one of reopen or close is offered, chosen by state.isClosed.
                    if (state.isClosed) {
                        MenuItem(R.string.incident_details_reopen) { onReopenClick(uuid) }
                    } else {
                        MenuItem(R.string.incident_details_close) { onCloseClick(uuid) }
                    }
                }
            },
        )
    }

    @Composable
    private fun MenuItem(label: Int, onClick: () -> Unit) {
        // dismiss(menuOpen) runs before onClick, so the menu is dismissed even when the action
        // navigates away.
        DropdownMenuItem(onClick = { dismiss(menuOpen); onClick() }) { Text(stringResource(label)) }
    }
}

/**
 * This order sets the order of the priority radio buttons in both the body and the sheet. Each
 * pair joins a priority to the string resource of its label.
 */
private val priorities = listOf(
    IncidentPriority.LOW to R.string.incident_priority_low,
    IncidentPriority.MEDIUM to R.string.incident_priority_medium,
    IncidentPriority.HIGH to R.string.incident_priority_high,
)

/**
 * The incident details' body: the incident's priority (a choice that changes it), approve/deny
 * for a pending incident, the mentions and categories, and the tabs (timeline, attachments, forms,
 * comments) with what each holds.
 */
class IncidentDetailsBodyContent(
    private val state: IncidentViewState,
    private val timeline: LazyPagingItems<*>,
    private val comments: LazyPagingItems<*>,
    private val onTimelineTabClick: () -> Unit,
    private val onAttachmentsTabClick: () -> Unit,
    private val onFormsTabClick: () -> Unit,
    private val onCommentTabClick: () -> Unit,
    private val onMapClick: (Double, Double) -> Unit,
    private val onRepliesClick: (String) -> Unit,
    private val onIncidentFormClick: (String, String) -> Unit,
    private val onFormSelectionClick: (String) -> Unit,
    private val onRemoveFormClick: (IncidentFormDomainModel) -> Unit,
    private val onMediaClick: (String, String, String) -> Unit,
    private val onToggleTranslation: (String) -> Unit,
    private val context: Context,
    private val onHideCommentClick: (String) -> Unit,
    private val onUnhideCommentClick: (String) -> Unit,
    private val onEditCommentClick: (String, String) -> Unit,
    private val sheet: MutableState<*>,
    private val onMentionsClick: (String, String) -> Unit,
    private val onCommentClick: (String) -> Unit,
    private val onCategoriesClick: (String) -> Unit,
    private val onCameraClick: () -> Unit,
    private val onApproveIncident: () -> Unit,
    private val onDenyIncident: () -> Unit,
    private val onUserClick: (String) -> Unit,
    private val onUpdatePriority: (IncidentPriority) -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {

    // While loading, only a spinner shows, inset by the scaffold's padding plus 16dp; the list is
    // built once loading ends.
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = compose(composer) {
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.padding(padding).padding(16.dp))
        } else {
            Details(padding)
        }
    }

    @Composable
    private fun Details(padding: PaddingValues) {
        // Captured by the click handlers below, so each one sends the uuid of the incident that
        // was composed.
        val uuid = state.incidentUuid
        // The scaffold's padding insets the column itself, and contentPadding adds 16dp inside the
        // scrolling area.
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp)) {
            item {
                Text(stringResource(R.string.incident_details_priority), style = MaterialTheme.typography.subtitle2)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The whole row and its radio both call onUpdatePriority. The selection
                    // follows state.priority rather than a local value, so the radio only moves
                    // when the changed state comes back.
                    priorities.forEach { (priority, label) ->
                        Row(Modifier.clickable { onUpdatePriority(priority) }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = state.priority == priority, onClick = { onUpdatePriority(priority) })
                            Text(stringResource(label), Modifier.padding(end = 8.dp))
                        }
                    }
                }
            }
            // Approve and deny are offered only while the incident is PENDING.
            if (state.status == IncidentStatus.PENDING) item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = onApproveIncident) { Text(stringResource(R.string.incident_details_approve)) }
                    TextButton(onClick = onDenyIncident) { Text(stringResource(R.string.incident_details_deny)) }
                }
            }
            item {
                Row {
                    // Mentions opens with an empty string as its second argument.
                    TextButton(onClick = { onMentionsClick(uuid, "") }) { Text(stringResource(R.string.incident_details_mentions)) }
                    TextButton(onClick = { onCategoriesClick(uuid) }) { Text(stringResource(R.string.incident_details_categories)) }
                    // The map button appears only if some location has both coordinates, and it
                    // opens the map at the first such location.
                    state.locations.firstOrNull { it.latitude != null && it.longitude != null }?.let { place ->
                        TextButton(onClick = { onMapClick(place.latitude!!, place.longitude!!) }) { Text(stringResource(R.string.incident_details_map)) }
                    }
                    // Replies are offered only for incidents whose source is Twitter.
                    if (state.source == net.cylerel.app.core.enums.incident.IncidentSource.TWITTER) {
                        TextButton(onClick = { onRepliesClick(uuid) }) { Text(stringResource(R.string.incident_details_replies)) }
                    }
                }
            }
            item { Tabs() }
            // Only the selected tab's rows are added below the tabs, so switching tabs replaces
            // them.
            when (state.selectedTab) {
                IncidentDetailsTab.TIMELINE -> pagedItems(timeline)
                IncidentDetailsTab.ATTACHMENTS -> {
                    // A photo or video opens the incident's gallery at its page.
                    items(state.media.size) { index ->
                        val media = state.media[index]
                        // Shows the last path segment of the media url, or an empty name when
                        // there is no url. A click sends the uuid, the index as text and the
                        // capture type's name; for example, the third item sends "2".
                        Text(java.io.File(media.url.orEmpty()).name, Modifier.fillMaxWidth().clickable {
                            onMediaClick(uuid, index.toString(), media.captured.name)
                        }.padding(vertical = 8.dp))
                    }
                    item {
                        TextButton(onClick = onCameraClick) { Text(stringResource(R.string.incident_details_add_media)) }
                    }
                }
                IncidentDetailsTab.FORMS -> {
                    items(state.forms.size) { index ->
                        val form = state.forms[index]
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            // The form's report opens its pages.
                            Text(form.formName ?: form.fillId.orEmpty(), Modifier.weight(1f).clickable { onIncidentFormClick(form.fillId.orEmpty(), form.formName.orEmpty()) })
                            TextButton(onClick = { onRemoveFormClick(form) }) { Text(stringResource(R.string.incident_details_remove_form)) }
                        }
                    }
                    item {
                        TextButton(onClick = { onFormSelectionClick(uuid) }) { Text(stringResource(R.string.incident_details_add_form)) }
                    }
                }
                // In the comments tab, the add-comment button sits above the paged comments.
                IncidentDetailsTab.COMMENTS -> {
                    item {
                        TextButton(onClick = { onCommentClick(uuid) }) { Text(stringResource(R.string.incident_details_add_comment)) }
                    }
                    pagedItems(comments)
                }
            }
        }
    }

    @Composable
    private fun Tabs() {
        // Each tab's value, label and click callback; this order must match the declaration order
        // of IncidentDetailsTab.
        val tabs = listOf(
            Triple(IncidentDetailsTab.TIMELINE, R.string.incident_details_timeline, onTimelineTabClick),
            Triple(IncidentDetailsTab.ATTACHMENTS, R.string.incident_details_attachments, onAttachmentsTabClick),
            Triple(IncidentDetailsTab.FORMS, R.string.incident_details_forms, onFormsTabClick),
            Triple(IncidentDetailsTab.COMMENTS, R.string.incident_details_comments, onCommentTabClick),
        )
        // The indicator position is the selected tab's ordinal, so it lines up only while the list
        // above keeps the enum's order.
        TabRow(selectedTabIndex = state.selectedTab.ordinal) {
            tabs.forEach { (tab, label, onClick) ->
                Tab(selected = state.selectedTab == tab, onClick = onClick, text = { Text(stringResource(label)) })
            }
        }
    }

    // Adds every loaded or placeholder row of a paged list. Timeline entries get their full
    // layout, and any other item shows its toString(). A null placeholder shows as empty text.
    private fun LazyListScope.pagedItems(items: LazyPagingItems<*>) {
        // An empty list gets a "nothing yet" row; itemCount is also 0 before the first page
        // arrives.
        if (items.itemCount == 0) {
            item { Text(stringResource(R.string.incident_details_nothing_yet), Modifier.padding(vertical = 16.dp)) }
        }
        items(items.itemCount) { index ->
            when (val entry = items[index]) {
                is IncidentTimelineDomainModel -> TimelineEntry(entry)
                else -> Text(entry?.toString().orEmpty())
            }
        }
    }

    /**
     * One timeline entry: what it named or described, its comment (shown in its translation once
     * asked for; the author can edit it), its location and corrective action, its categories and
     * forms.
     */
    @Composable
    private fun TimelineEntry(entry: IncidentTimelineDomainModel) {
        // An entry counts as translated only if it has a comment uuid listed in
        // state.translatedComments; resolve uses this to choose which text to show.
        val translated = entry.commentUuid != null && entry.commentUuid in state.translatedComments
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // Name, description and action always show their original text; only the comment can
            // show a translation.
            entry.name.original?.let { Text(it, style = MaterialTheme.typography.subtitle2) }
            entry.description.original?.let { Text(it) }
            entry.comment.resolve(translated)?.let { Text(it) }
            entry.location?.let { Text(it) }
            entry.action.original?.let { Text(it) }
            // The categories added or removed and the forms attached, as the first commit's
            // timeline rows draw them; a form's row opens its report.
            entry.categories.forEach { category ->
                AndroidView({ IncidentTimelineCategoryItemView(it) }, Modifier.padding(vertical = 2.dp)) { it.bind(category) }
            }
            // Each form row passes a listener to bind that opens the tapped form's report by its
            // event uuid and form name.
            entry.forms.forEach { form ->
                AndroidView({ IncidentTimelineFormItemView(it) }, Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                    // The AndroidView update block runs on each recomposition, so the view is
                    // bound again with the current form.
                    it.bind(form, period.ActivePeriodItem { tapped -> onIncidentFormClick(tapped.eventUuid, tapped.formName.orEmpty()) })
                }
            }
            val commentUuid = entry.commentUuid
            // Edit, hide and translation buttons appear only in the comments tab, and only for
            // entries that carry a comment.
            if (commentUuid != null && state.selectedTab == IncidentDetailsTab.COMMENTS) {
                Row {
                    TextButton(onClick = { onEditCommentClick(state.incidentUuid, commentUuid) }) {
                        Text(stringResource(R.string.incident_details_edit_comment))
                    }
                    // A comment counts as hidden if its uuid is in state.hiddenComments or the
                    // entry marks it deleted, so a deleted comment offers unhide.
                    val hidden = commentUuid in state.hiddenComments || entry.isCommentDeleted
                    TextButton(onClick = { if (hidden) onUnhideCommentClick(commentUuid) else onHideCommentClick(commentUuid) }) {
                        Text(stringResource(if (hidden) R.string.incident_details_unhide_comment else R.string.incident_details_hide_comment))
                    }
                    // The translation toggle is shown only when the comment has a translation to
                    // switch to.
                    if (entry.comment.isTranslated) {
                        TextButton(onClick = { onToggleTranslation(commentUuid) }) {
                            Text(stringResource(if (translated) R.string.incident_details_show_original else R.string.incident_details_show_translation))
                        }
                    }
                }
            }
        }
    }
}

/**
 * The incident sheet's list (IncidentSheetHost): the incident's name, its priority choice, its
 * forms (each removable) and the actions on it (camera, comments, mentions, close, approve/deny).
 */
class IncidentSheetCallbacks(
    private val incidentViewState: IncidentViewState,
    private val attachments: LazyPagingItems<*>,
    private val updateName: (String) -> Unit,
    private val updatePriority: (IncidentPriority) -> Unit,
    private val navigateToIncidentClose: (String) -> Unit,
    private val navigateToCommentMediaViewer: (String, String, String) -> Unit,
    private val incidentSummary: IncidentSummary,
    private val popUpToPrevious: () -> Unit,
    private val removeForm: (IncidentFormDomainModel) -> Unit,
    private val comments: LazyPagingItems<*>,
    private val navigateToIncidentCamera: () -> Unit,
    private val onFormsSelected: () -> Unit,
    private val onCommentsSelected: () -> Unit,
    private val approveIncident: () -> Unit,
    private val denyIncident: () -> Unit,
    private val onTimelineSelected: () -> Unit,
    private val onAttachmentsSelected: () -> Unit,
    private val navigateToIncidentMentions: (String, String) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * The uuid comes from incidentSummary, while the selected priority below comes from
     * incidentViewState.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {
        val uuid = incidentSummary.incidentUuid
        // resolve(false) shows the name's original text, never its translation.
        item { Text(incidentSummary.name.resolve(false).orEmpty(), style = MaterialTheme.typography.h6) }
        item {
            Row {
                // Unlike the body, only the radio button changes the priority here; its label is
                // not clickable.
                priorities.forEach { (priority, label) ->
                    RadioButton(selected = incidentViewState.priority == priority, onClick = { updatePriority(priority) })
                    Text(stringResource(label), Modifier.padding(end = 8.dp))
                }
            }
        }
        items(incidentSummary.incidentForms.size) { index ->
            val form = incidentSummary.incidentForms[index]
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(form.formName.orEmpty(), Modifier.weight(1f))
                TextButton(onClick = { removeForm(form) }) { Text(stringResource(R.string.incident_details_remove_form)) }
            }
        }
        item {
            Column {
                // Adding media first switches to the attachments tab, then opens the camera.
                TextButton(onClick = { onAttachmentsSelected(); navigateToIncidentCamera() }) { Text(stringResource(R.string.incident_details_add_media)) }
                TextButton(onClick = { onFormsSelected() }) { Text(stringResource(R.string.incident_details_forms)) }
                TextButton(onClick = { onCommentsSelected() }) { Text(stringResource(R.string.incident_details_comments)) }
                TextButton(onClick = { onTimelineSelected() }) { Text(stringResource(R.string.incident_details_timeline)) }
                TextButton(onClick = { navigateToIncidentMentions(uuid, "") }) { Text(stringResource(R.string.incident_details_mentions)) }
                // A pending incident gets approve and deny. Otherwise close is offered only when
                // the summary grants close permission.
                if (incidentSummary.status == IncidentStatus.PENDING) {
                    Button(onClick = approveIncident) { Text(stringResource(R.string.incident_details_approve)) }
                    TextButton(onClick = denyIncident) { Text(stringResource(R.string.incident_details_deny)) }
                } else if (incidentSummary.hasIncidentClosePermission) {
                    // The close screen is opened first, then popUpToPrevious runs.
                    TextButton(onClick = { navigateToIncidentClose(uuid); popUpToPrevious() }) { Text(stringResource(R.string.incident_details_close)) }
                }
            }
        }
    }
}
