/*
 * Lays out the scaffold body from the state and callbacks it is built with. A new instance is made
 * on each recomposition of the scaffold and invoked with the scaffold's padding, which both
 * branches apply. In the form branch, a Box stacks two columns: a scrolling one with the text
 * field and the media row, and a full-size one that pushes the divider and the camera bar to the
 * bottom edge.
 */
package app.comment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BadgedBox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.compose.InputTextField
import app.ui.loading.LoadingIndicator
import app.ui.theme.bottomBarColor
import net.cylerel.app.R
import net.cylerel.app.core.features.ContentDomainModel

/** Scaffold body of the comment screen: a loading indicator, or the comment form with its media row and bottom bar. */
class CommentScreenLambda(
    private val state: CreateSensorCommentState,
    private val text: TextFieldValue,
    private val onTextChange: (TextFieldValue) -> Unit,
    private val onRemoveMedia: (String) -> Unit,
    private val onContentClick: (ContentDomainModel) -> Unit,
    private val onCameraClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The loading branch replaces the whole form, so the text field and its focus effect leave
        // composition while loading.
        if (state.isLoading) {
            LoadingIndicator(Modifier.fillMaxSize().padding(paddingValues))
        } else {
            Box(Modifier.fillMaxWidth().padding(paddingValues)) {
                Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                    val focusRequester = remember { FocusRequester() }
                    // Keyed on Unit, so focus is requested each time the form enters composition,
                    // including after each loading phase ends, but not on text changes.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                    // Edits go straight to onTextChange, and the field shows only the text the
                    // caller passes back, so nothing changes on screen unless the caller updates
                    // it.
                    InputTextField(
                        text,
                        stringResource(R.string.comment_write_hint),
                        Modifier.fillMaxWidth().focusRequester(focusRequester),
                        2000,
                        10,
                        onValueChange = { onTextChange(it) },
                    )
                    LazyRow(
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                        contentPadding = PaddingValues(2.dp, 16.dp),
                    ) {
                        val media = state.media
                        // Rows index into the list read just above, so every index stays within
                        // media.size for that composition.
                        items(media.size) { index ->
                            ItemContentLambda(media, onRemoveMedia, onContentClick)(this, index)
                        }
                    }
                }
                // Bottom bar pinned to the lower edge of the screen
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This column is drawn after the scrolling one in the same Box, so it sits on
                    // top of that content at the bottom edge instead of following it.
                    Divider(Modifier.fillMaxWidth())
                    // Because imePadding comes after background, the keyboard raises the bar, and
                    // the bar colour also fills the space added beneath it.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(MaterialTheme.colors.bottomBarColor, RectangleShape)
                            .imePadding(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        BadgedBox(
                            badge = { MediaCountBadge(state) },
                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
                        ) {
                            CameraButton(state, onCameraClick)
                        }
                    }
                }
            }
        }
    }
}
