/*
 * Draws the post-creation screen from one snapshot of CreatePostState and sends every user action
 * out through constructor callbacks. The screen is a blank background while auth is being checked
 * or a post is being created, and the full editor once authenticated. The editor has a scrollable
 * column with the draft text, a row of content titles and, when options are expanded, a date line
 * and four EditText fields for phone, address, note and website. A bottom bar holding suggestions
 * and action icons is drawn over the lower edge of the same Box. The class writes to no state of
 * its own except the two MutableState fields that open the date picker.
 */
package app.posts.createpost

import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.content.firestore.formatDate
import app.content.firestore.toDate
import app.html.TextComposable
import app.text.DetailItem
import app.theme.inactiveIcon
import app.theme.toolbarBackground
import app.ui.compose.BackgroundBox
import app.ui.compose.SnackbarHostFactory
import net.cylerel.app.core.features.ContentDomainModel
import java.util.Date

/**
 * Holds a state snapshot and its callbacks as immutable vals, so a changed screen needs a new
 * uiState or a new instance. Apart from selectedDate and showDatePicker, which it writes, nothing
 * here is changed directly; every edit is handed to a callback.
 */
class ProfileScreenContent(
    private val uiState: CreatePostState,
    private val draft: DetailItem,
    private val onDraftChanged: (DetailItem) -> Unit,
    private val onNameChanged: (String) -> Unit,
    private val onItemSelected: (ContentDomainModel) -> Unit,
    private val onPhoneChanged: (String) -> Unit,
    private val onAddressChanged: (String) -> Unit,
    private val onNoteChanged: (String) -> Unit,
    private val onWebsiteChanged: (String) -> Unit,
    private val selectedDate: MutableState<Date>,
    private val showDatePicker: MutableState<Boolean>,
    private val onSectionSelected: (PostCreateSuggestion) -> Unit,
    private val onRetry: () -> Unit,
    private val selectedTab: Int,
    private val onSelectionChanged: (Set<Long>, Set<Long>, Long) -> Unit,
    private val userId: Long,
    private val onTabChanged: (Int) -> Unit,
    private val snackbarHostState: SnackbarHostState,
) {
    /**
     * Calling the instance renders it, with paddingValues supplied by the surrounding scaffold.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Branch order matters: if checkingAuthState or creatingPost is true, the background is
        // shown even when authenticated is also true.
        when {
            (uiState.checkingAuthState || uiState.creatingPost) -> {
                // Only the background box is shown, so no input can be made while a check or a
                // create is running.
                BackgroundBox(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                )
            }

            uiState.authenticated -> {
                // Holds two children drawn on top of each other: the scrolling form and, after it,
                // the bottom-aligned bar, which is painted over the form's lower part.
                Box(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
                    // The extra 100dp at the end of the scroll lets the last fields be scrolled up
                    // past the area the overlaid bottom bar covers.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                                .padding(bottom = 100.dp),
                    ) {
                        // remember keeps one FocusRequester across recompositions; a new one on
                        // each pass would detach from the text field.
                        val focusRequester = remember { FocusRequester() }
                        // Keyed on Unit, the effect runs once when this branch enters composition,
                        // not on every recomposition. It runs after the modifier below is
                        // attached, so requestFocus has a target.
                        LaunchedEffect(Unit) {
                            focusRequester.requestFocus()
                        }
                        // The draft is passed in and each change is forwarded to onDraftChanged,
                        // so what is displayed follows the caller's draft rather than local state.
                        TextComposable(
                            draft,
                            stringResource(2131952198),
                            Modifier.fillMaxWidth().focusRequester(focusRequester),
                            2000,
                            10,
                            onValueChange = { onDraftChanged(it) },
                        )
                        // One tappable title per entry in uiState.contents; an empty list gives an
                        // empty row.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                            contentPadding = PaddingValues(horizontal = 16.dp),
                        ) {
                            // Tapping a title calls onNameChanged with the title first, then
                            // onItemSelected with the whole item, always in that order.
                            items(uiState.contents) { content ->
                                Text(
                                    text = content.title,
                                    modifier =
                                        Modifier.padding(4.dp).clickable {
                                            onNameChanged(content.title)
                                            onItemSelected(content)
                                        },
                                )
                            }
                        }
                        // The date line and the four EditText fields exist only while
                        // optionsExpanded is true. Collapsing removes their views from
                        // composition.
                        if (uiState.optionsExpanded) {
                            // The scheduled date is turned into a Date by toDate, formatted with
                            // formatDate(…, true), and placed into the string resource. The outer
                            // 16dp and inner 8dp paddings come before clickable, so the touch area
                            // is inset 24dp at each side.
                            Text(
                                text =
                                    stringResource(
                                        2131952213,
                                        formatDate(toDate(uiState.scheduledDate), true),
                                    ),
                                modifier =
                                    Modifier
                                        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                                        .fillMaxWidth()
                                        .padding(8.dp)
                                        .clickable {
                                            // The current scheduled date is copied into
                                            // selectedDate before showDatePicker is set. Whatever
                                            // reads the flag therefore finds the picker's start
                                            // value already in place.
                                            selectedDate.value = toDate(uiState.scheduledDate)
                                            showDatePicker.value = true
                                        },
                                color = MaterialTheme.colors.primary,
                                style = MaterialTheme.typography.body1,
                            )
                            // The factory builds the EditText once, and update runs again on each
                            // recomposition. The field's text reaches the state only through the
                            // focus listener below. So while the user types, uiState.phone keeps
                            // its old value, and the hasFocus check stops that old value from
                            // being written back.
                            AndroidView(
                                factory = { context -> EditText(context) },
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                                onReset = { },
                                onRelease = { },
                                update = { editText ->
                                    if (!editText.hasFocus() && editText.text.toString() != uiState.phone) {
                                        // Text is written back only when the field is not focused
                                        // and differs from state. An unconditional setText on every
                                        // recomposition would overwrite what the user is typing
                                        // and reset the cursor.
                                        editText.setText(uiState.phone)
                                    }
                                    editText.setOnFocusChangeListener { _, hasFocus ->
                                        if (!hasFocus) onPhoneChanged(editText.text.toString())
                                    }
                                },
                            )
                            AndroidView(
                                factory = { context -> EditText(context) },
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                                onReset = { },
                                onRelease = { },
                                update = { editText ->
                                    if (!editText.hasFocus() && editText.text.toString() != uiState.address) {
                                        // Same guard as the phone field: state is copied in only
                                        // when the field is not focused and it differs from the
                                        // view's text.
                                        editText.setText(uiState.address)
                                    }
                                    editText.setOnFocusChangeListener { _, hasFocus ->
                                        if (!hasFocus) onAddressChanged(editText.text.toString())
                                    }
                                },
                            )
                            AndroidView(
                                factory = { context -> EditText(context) },
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                                onReset = { },
                                onRelease = { },
                                update = { editText ->
                                    if (!editText.hasFocus() && editText.text.toString() != uiState.note) {
                                        // Example: the note in state is "a" and the user types
                                        // "ab" while focused. update leaves the view alone, losing
                                        // focus sends "ab" to onNoteChanged, and once state holds
                                        // "ab" the texts match and setText is skipped.
                                        editText.setText(uiState.note)
                                    }
                                    editText.setOnFocusChangeListener { _, hasFocus ->
                                        if (!hasFocus) onNoteChanged(editText.text.toString())
                                    }
                                },
                            )
                            AndroidView(
                                factory = { context -> EditText(context) },
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                                onReset = { },
                                onRelease = { },
                                update = { editText ->
                                    if (!editText.hasFocus() && editText.text.toString() != uiState.website) {
                                        // setOnFocusChangeListener replaces the previous listener
                                        // on every update, so the listener always calls the
                                        // callback from the latest composition.
                                        editText.setText(uiState.website)
                                    }
                                    editText.setOnFocusChangeListener { _, hasFocus ->
                                        if (!hasFocus) onWebsiteChanged(editText.text.toString())
                                    }
                                },
                            )
                        }
                    }
                    // Bottom bar with suggestions and actions
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The divider and suggestion row are left out entirely when there are no
                        // suggestions, so the bar shrinks to the action row.
                        if (uiState.suggestions.isNotEmpty()) {
                            Divider(modifier = Modifier.fillMaxWidth())
                            LazyRow(
                                modifier =
                                    Modifier
                                        .wrapContentHeight()
                                        .fillMaxWidth()
                                        .background(MaterialTheme.colors.background),
                            ) {
                                // Each suggestion is shown by its label, and a tap passes the
                                // whole suggestion object to onSectionSelected.
                                items(uiState.suggestions) { suggestion ->
                                    Text(
                                        text = suggestion.label,
                                        modifier =
                                            Modifier.padding(8.dp).clickable {
                                                onSectionSelected(suggestion)
                                            },
                                    )
                                }
                            }
                        }
                        // This divider is drawn every time, so it separates the action row from
                        // the form or from the suggestions.
                        Divider(modifier = Modifier.fillMaxWidth())
                        // imePadding lifts the action row above the on-screen keyboard, and
                        // Arrangement.End packs the icons to the right.
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .background(MaterialTheme.colors.toolbarBackground)
                                    .imePadding(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon is shown only when optionsAvailable is true. Its tint
                            // reflects optionsExpanded, and a tap calls onRetry.
                            if (uiState.optionsAvailable) {
                                Icon(
                                    painter = painterResource(2131231142),
                                    contentDescription = null,
                                    modifier =
                                        Modifier
                                            .padding(horizontal = 24.dp, vertical = 10.dp)
                                            .size(30.dp)
                                            .clickable { onRetry() },
                                    tint =
                                        if (uiState.optionsExpanded) {
                                            // Primary colour while the options section is
                                            // expanded.
                                            MaterialTheme.colors.primary
                                        } else {
                                            // Inactive colour while the options section is
                                            // collapsed.
                                            MaterialTheme.colors.inactiveIcon
                                        },
                                )
                            }
                            // The badge shows selectedTab as a number only when it is above zero,
                            // so 0 or a negative value shows no badge.
                            BadgedBox(
                                badge = {
                                    if (selectedTab > 0) {
                                        Badge { Text(text = selectedTab.toString()) }
                                    }
                                },
                                modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
                            ) {
                                // On click, the current selectedIds and excludedIds from the
                                // snapshot are passed along with userId.
                                IconButton(
                                    onClick = {
                                        onSelectionChanged(uiState.selectedIds, uiState.excludedIds, userId)
                                    },
                                ) {
                                    Icon(imageVector = Icons.Default.Person, contentDescription = null)
                                }
                            }
                            // The badge counts attachments. With an empty list it is left out
                            // rather than showing 0.
                            BadgedBox(
                                badge = {
                                    if (uiState.attachments.isNotEmpty()) {
                                        Badge { Text(text = uiState.attachments.size.toString()) }
                                    }
                                },
                                modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
                            ) {
                                // The click passes the current attachment count to onTabChanged,
                                // e.g. 3 attachments gives onTabChanged(3).
                                IconButton(onClick = { onTabChanged(uiState.attachments.size) }) {
                                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                                }
                            }
                        }
                    }
                }
                // Emitted after the content Box and not given paddingValues. The snackbar is
                // placed 45dp above the bottom centre of this full-size Box.
                Box(modifier = Modifier.fillMaxSize()) {
                    // Snackbars posted to snackbarHostState by other code appear here.
                    SnackbarHostFactory(
                        snackbarHostState,
                        Modifier.align(Alignment.BottomCenter).padding(bottom = 45.dp),
                    )
                }
            }

            else -> {
            }
        }
    }
}
