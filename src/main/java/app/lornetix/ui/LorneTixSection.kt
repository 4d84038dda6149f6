/*
 * Builds a Compose input screen: a header strip, a focused text editor with a character counter,
 * optional delete and edit toggles, a lazy list of action rows, and a bottom bar with attachment,
 * camera and add controls. The caller supplies the text value, a LorneTixActionsState snapshot and
 * the callbacks when constructing LorneTixSection, then calls the instance as a composable with
 * the scaffold padding. Besides remembered focus and click wrappers, nothing here holds state of
 * its own. Every visible flag, count and enabled state is read from uiState on each recomposition,
 * and every user action leaves through one of the constructor callbacks.
 */
package app.lornetix.ui

import actions.HapticCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.html.HtmlRenderer
import callbacks.HapticIndexCallback
import haptics.HapticClickAction
import modifiers.contentState
import modifiers.rememberContentState
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import theme.bottomBarBackground
import theme.disabled
import theme.highlight

/**
 * Holds the inputs for rendering. Value and uiState are only read during composition, while the
 * function fields are called from click handlers or the text editor, or passed into remembered
 * wrappers keyed on them.
 */
class LorneTixSection(
    val value: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val uiState: LorneTixActionsState,
    val onItemClick: (LorneTixActionUIModel) -> Unit,
    val onMediaAdded: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
    val onDeleteClick: () -> Unit,
    val onEditClick: () -> Unit,
    val onLinkClick: () -> Unit,
    val onRetryClick: () -> Unit,
    val onItemRemove: (Int) -> Unit,
) {
    /**
     * The operator lets callers write section(padding) inside a composable. The Box stacks two
     * children: the scrolling content column first and the bottom bar column second, so the bar is
     * drawn over the content rather than below it.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Consuming the bottom navigation-bar inset here makes both imePadding calls below add
        // only the keyboard height beyond it. For example, a 48dp navigation bar under a 300dp
        // keyboard yields 252dp of padding rather than 300dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .consumeWindowInsets(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
        ) {
            // The imePadding lifts the whole editor column above the keyboard, so the focused
            // field stays visible while typing.
            Column(modifier = Modifier.fillMaxWidth().imePadding()) {
                // Header strip with a fixed icon and text, drawn on the onSecondary colour; its
                // 16dp bottom padding separates it from the editor surface.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(MaterialTheme.colors.onSecondary)
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(2131231181),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp).padding(end = 8.dp),
                        tint = MaterialTheme.colors.onPrimary
                    )
                    Text(
                        text = stringResource(2131951963),
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.body1
                    )
                }
                // The 100dp bottom padding keeps the end of this column clear of the 45dp bottom
                // bar, which the Box draws on top of it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .contentState(rememberContentState(), true)
                        .background(MaterialTheme.colors.primary)
                        .padding(bottom = 100.dp)
                ) {
                    // The FocusRequester is remembered so the same instance survives
                    // recomposition. It must be attached through the editor's modifier before
                    // requestFocus runs, or Compose throws IllegalStateException.
                    val focusRequester = remember { FocusRequester() }
                    // Keyed on Unit, the effect runs once after this column first enters
                    // composition, when the modifier is already attached. The editor therefore
                    // takes focus on first display but not again after later recompositions.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                    val hint: String = stringResource(2131952003)
                    // Each edit reaches onValueChange. Because value is a constructor field, the
                    // editor only shows new text after the caller supplies the updated value. The
                    // 1024 passed here matches the denominator of the counter below.
                    HtmlRenderer.render(
                        value,
                        hint,
                        Modifier.fillMaxWidth().focusRequester(focusRequester),
                        1024, 0, false, false, null, null, null,
                        false,
                        { onValueChange(it) }
                    )
                    // With SpaceBetween and a weighted Spacer, the optional tool label sits at the
                    // start and the counter is pushed to the end. When showTools is false, only
                    // the spacer and counter remain.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (uiState.showTools) {
                            Icon(
                                painter = painterResource(2131231181),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp).padding(end = 4.dp),
                                tint = MaterialTheme.colors.highlight
                            )
                            Text(
                                text = stringResource(2131952014),
                                color = MaterialTheme.colors.highlight,
                                style = MaterialTheme.typography.body1
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        // Character counter for the 1024-character text field
                        val text = uiState.text
                        // The counter reads uiState.text, not the editor's value, and is hidden
                        // when that text is null or whitespace only. For example, "abc" shows
                        // 3/1024, while "   " shows nothing.
                        if (text != null && !text.isBlank()) {
                            Text(
                                text = "${text.length}/1024",
                                modifier = Modifier.wrapContentWidth(),
                                color = MaterialTheme.colors.surface,
                                style = MaterialTheme.typography.caption
                            )
                        }
                    }
                    // Delete and edit toggles appear only with showTools. Each icon is clickable
                    // only while its own flag is false and turns the error colour once selected.
                    // For example, with isDeleteSelected true the delete icon is error-tinted and
                    // ignores taps, while the edit icon stays disabled-tinted and tappable.
                    if (uiState.showTools) {
                        Divider(modifier = Modifier.fillMaxWidth().padding(12.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val deleteSelected = uiState.isDeleteSelected
                            Icon(
                                painter = painterResource(2131231197),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(30.dp)
                                    .clickable(enabled = !deleteSelected, onClick = { onDeleteClick() }),
                                tint = if (deleteSelected) MaterialTheme.colors.error else MaterialTheme.colors.disabled
                            )
                            val editSelected = uiState.isEditSelected
                            Icon(
                                painter = painterResource(2131231196),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 24.dp)
                                    .size(30.dp)
                                    .clickable(enabled = !editSelected, onClick = { onEditClick() }),
                                tint = if (editSelected) MaterialTheme.colors.error else MaterialTheme.colors.disabled
                            )
                        }
                    }
                    // The row builder is remembered with uiState and both callbacks as keys, so a
                    // new LorneTixActionRowContent is built only when one of them changes by
                    // equality. It is then passed as the LazyColumn's LazyListScope content.
                    val rowContent = remember(uiState, onItemClick, onMediaAdded) {
                        LorneTixActionRowContent(uiState, onItemClick, onMediaAdded)
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        content = rowContent
                    )
                }
            }
            // Using fillMaxSize with Arrangement.Bottom pins the divider and the 45dp row to the
            // bottom of the Box, and imePadding raises them to sit just above the keyboard.
            Column(
                modifier = Modifier.fillMaxSize().imePadding(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Divider(modifier = Modifier.fillMaxWidth())
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .background(MaterialTheme.colors.bottomBarBackground)
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The haptic feedback handle is read once and used as a key for every
                    // remembered click wrapper in this row. Each wrapper is therefore rebuilt only
                    // when the handle or its own callback changes.
                    val hapticFeedback = LocalHapticFeedback.current
                    // The attachment control exists only when showAttachments is true. Its
                    // clickability and the tint of its label and icon all follow
                    // attachmentsEnabled. While attachmentsLoading is true, a spinner takes the
                    // icon's place, but the row keeps the same enabled state.
                    if (uiState.showAttachments) {
                        val onAttachmentsClick = remember(hapticFeedback, onLinkClick) {
                            HapticClickAction(hapticFeedback, onLinkClick)
                        }
                        val attachmentsEnabled = uiState.attachmentsEnabled
                        Row(
                            modifier = Modifier
                                .wrapContentWidth()
                                .fillMaxHeight()
                                .clickable(enabled = attachmentsEnabled, onClick = onAttachmentsClick)
                                .padding(horizontal = 12.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(2131951684),
                                color = if (attachmentsEnabled) MaterialTheme.colors.error else MaterialTheme.colors.disabled,
                                style = MaterialTheme.typography.body1
                            )
                            if (uiState.attachmentsLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp).padding(start = 4.dp),
                                    color = MaterialTheme.colors.disabled,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                Icon(
                                    painter = painterResource(2131231181),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp).padding(start = 4.dp),
                                    tint = if (attachmentsEnabled) MaterialTheme.colors.error else MaterialTheme.colors.disabled
                                )
                            }
                        }
                    }
                    // While cameraLoading is true, the spinner replaces the camera icon entirely,
                    // so there is no tappable camera target until loading ends.
                    if (uiState.cameraLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp).padding(start = 4.dp),
                            color = MaterialTheme.colors.disabled,
                            strokeWidth = 2.dp
                        )
                    } else {
                        val cameraEnabled = uiState.cameraEnabled
                        val onCameraClick = remember(hapticFeedback, onRetryClick) {
                            HapticCallback(2, hapticFeedback, onRetryClick)
                        }
                        // Modifier order matters here: size, then clickable, then padding gives a
                        // full 40dp tap area, while the padding only insets the drawn icon.
                        Icon(
                            painter = painterResource(2131231184),
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .clickable(enabled = cameraEnabled, onClick = onCameraClick)
                                .padding(start = 4.dp, top = 4.dp, bottom = 4.dp),
                            tint = if (cameraEnabled) MaterialTheme.colors.error else MaterialTheme.colors.disabled
                        )
                    }
                    // The weighted Spacer pushes the add control to the right edge, after
                    // whichever attachment and camera controls are present.
                    Spacer(modifier = Modifier.weight(1f))
                    // At most 10 media items can be added
                    val mediaItems = uiState.mediaItems
                    // This wrapper is keyed on uiState as well, so it is rebuilt whenever a new
                    // state object arrives.
                    val onAddClick = remember(hapticFeedback, onItemRemove, uiState) {
                        HapticIndexCallback(2, onItemRemove, hapticFeedback, uiState)
                    }
                    // The three uses of mediaItems.size < 10 must stay in step. With 9 items the
                    // row is tappable and error-tinted; with 10 it ignores taps, and both label
                    // and icon turn the disabled colour.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .fillMaxHeight()
                            .clickable(enabled = mediaItems.size < 10, onClick = onAddClick)
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(2131951649),
                            color = if (mediaItems.size < 10) MaterialTheme.colors.error else MaterialTheme.colors.disabled,
                            style = MaterialTheme.typography.body1
                        )
                        Icon(
                            painter = painterResource(2131230997),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).padding(start = 4.dp),
                            tint = if (mediaItems.size < 10) MaterialTheme.colors.error else MaterialTheme.colors.disabled
                        )
                    }
                }
            }
        }
    }
}
