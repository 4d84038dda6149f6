/*
 * Draws the incident report screen: a header, a text field limited to 2000 characters, a
 * horizontal strip of attached media, an optional loading overlay and a bottom action bar. The
 * composable keeps no data of its own beyond a focus requester and a scroll state. Text, media,
 * loading and sending flags all come in through item and LorneTixState, and every tap or edit goes
 * back out through a callback. The parent therefore has to update the state for anything on screen
 * to change. Children of the outer Box are drawn in order, so the overlay and the bottom bar paint
 * over the scrolling form.
 */
package app.incidents.ui2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.theme.bottomBarBackground
import app.theme.disabledContent
import app.ui.compose.LorneTixThumbnail
import app.ui.compose.LimitedTextField
import app.ui.compose.LoadingIndicator
import net.cylerel.app.R
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * The context parameter is used only for the camera permission check. The caller creates
 * permissionLauncher and handles its Boolean result, since this function only launches it.
 */
@Composable
fun LorneTixContent(
    paddingValues: PaddingValues,
    state: LorneTixState,
    item: TextFieldValue,
    onItemSelected: (TextFieldValue) -> Unit,
    onMediaAction: (LorneTixActionUIModel) -> Unit,
    onSubmit: (List<LorneTixActionUIModel>, ContentDomainModel) -> Unit,
    onCancel: () -> Unit,
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    onRetry: () -> Unit,
    onRemoveAt: (Int) -> Unit
) {
    // The bottom inset of the soft keyboard is applied here, so the whole screen, including the
    // bottom bar, moves up while the keyboard is open.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
    ) {
        // This column holds the header and the scrolling form. Navigation bar padding keeps its
        // lower edge clear of the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(MaterialTheme.colors.primaryVariant)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.home_tab_home_selected),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .padding(end = 8.dp),
                    tint = MaterialTheme.colors.primary
                )
                Text(
                    text = stringResource(R.string.ai_incident_header),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.body1
                )
            }

            // The 100dp bottom padding gives the scroll extra space past the last thumbnails. That
            // lets them scroll up above the bottom bar, which is drawn over this column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState(), enabled = true)
                    .background(MaterialTheme.colors.background)
                    .padding(bottom = 100.dp)
            ) {
                // The requester is remembered so the same instance stays attached to the field's
                // modifier across recompositions.
                val focusRequester = remember { FocusRequester() }
                // A Unit key makes this effect run only when it first enters composition. Focus is
                // therefore requested once, not again on each recomposition.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }

                // The field is controlled: it always shows item, so typed text appears only after
                // the parent passes the new value back through onItemSelected. It is disabled
                // while state.isLoading is true.
                LimitedTextField(
                    value = item,
                    label = stringResource(R.string.ai_incident_text_label),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    maxLength = 2000,
                    enabled = !state.isLoading,
                    onValueChange = { onItemSelected(it) }
                )

                // A LazyRow composes only the thumbnails currently in view, so a long media list
                // is not drawn all at once.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp)
                ) {
                    // No key is given, so each thumbnail is identified by its position in
                    // state.mediaList. After a removal, the later entries shift to new slots.
                    items(state.mediaList) { media ->
                        LorneTixThumbnail(
                            media = media,
                            onAction = onMediaAction,
                            onOpen = { content -> onSubmit(state.mediaList, content) }
                        )
                    }
                }
            }
        }

        // The overlay is centred on the whole Box while loading. It sits above the form but below
        // the bottom bar, which is drawn after it.
        if (state.isLoading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LoadingIndicator()
            }
        }

        // Filling the Box and arranging to the bottom pins the divider and bar to the lower edge,
        // on top of the scrolling content rather than after it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(modifier = Modifier.fillMaxWidth())
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .background(MaterialTheme.colors.bottomBarBackground)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The haptic handle is read once per composition of this row and shared by all
                // three click handlers below.
                val haptic = LocalHapticFeedback.current

                // While sending, a spinner takes the place of the send icon. That icon, along with
                // its click handler, is not composed at all, so it cannot be tapped again.
                if (state.isSending) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colors.disabledContent,
                        strokeWidth = 2.dp
                    )
                } else {
                    // The icon's clickable state and its tint both read state.isSendEnabled, so a
                    // disabled icon is greyed with disabledContent and ignores taps.
                    Icon(
                        painter = painterResource(R.drawable.ai_incident_send),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clickable(enabled = state.isSendEnabled) {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onCancel()
                            }
                            .padding(start = 4.dp, top = 4.dp, bottom = 4.dp),
                        tint = if (state.isSendEnabled) {
                            MaterialTheme.colors.onSurface
                        } else {
                            MaterialTheme.colors.disabledContent
                        }
                    )
                }

                // The camera button depends on state.isLoading, not on isSending, so it stays
                // usable during a send unless loading is also true.
                Icon(
                    painter = painterResource(R.drawable.ai_incident_camera),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(40.dp)
                        .clickable(enabled = !state.isLoading) {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            // If the camera permission is already granted, onRetry is called
                            // straight away. Otherwise the system permission request is launched,
                            // and what follows depends on the caller's result callback.
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                onRetry()
                            } else {
                                permissionLauncher.launch(Manifest.permission.CAMERA)
                            }
                        }
                        .padding(vertical = 4.dp),
                    tint = if (!state.isLoading) {
                        MaterialTheme.colors.onSurface
                    } else {
                        MaterialTheme.colors.disabledContent
                    }
                )

                // The weighted spacer takes up all leftover width, pushing the media group to the
                // right end of the bar.
                Spacer(modifier = Modifier.weight(1f))

                // Adding media is disabled once ten items are attached.
                val canAddMedia = state.mediaList.size < 10
                // The whole group is one click target. Filling the bar's height makes the tap area
                // span the full 45dp rather than just the text and icon.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxHeight()
                        .clickable(enabled = canAddMedia) {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onRemoveAt(10 - state.mediaList.size)
                        }
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.ai_incident_add_media),
                        color = if (state.mediaList.size < 10) {
                            MaterialTheme.colors.onSurface
                        } else {
                            MaterialTheme.colors.disabledContent
                        },
                        style = MaterialTheme.typography.body1
                    )
                    Icon(
                        painter = painterResource(R.drawable.ai_incident_add_media),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(start = 4.dp),
                        tint = if (state.mediaList.size < 10) {
                            MaterialTheme.colors.onSurface
                        } else {
                            MaterialTheme.colors.disabledContent
                        }
                    )
                }
            }
        }
    }
}
