/*
 * Lays out the comment editor: a loading indicator while loading, otherwise a scrolling column
 * with the text field and a horizontal strip of attached media, overlaid by a bottom bar with the
 * attach icon and its count badge. Edits, queries, item taps and attach taps all leave through the
 * callbacks, and the composable only reads uiState and textFieldValue.
 */
package app.tasks.comment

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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import net.cylerel.app.core.features.ContentDomainModel

@Composable
fun CommentScreenContent(
    paddingValues: PaddingValues,
    uiState: CreateTaskCommentViewState,
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onQueryChange: (String) -> Unit,
    onItemClick: (ContentDomainModel) -> Unit,
    onBadgeClick: (Int) -> Unit
) {
    // While loading, nothing else is composed, so the field and the attachment strip appear only
    // once loading ends.
    if (uiState.isLoading) {
        LoadingIndicator(Modifier.fillMaxSize().padding(paddingValues))
    } else {
        // Both columns are children of this Box, so the bottom bar is drawn over the scrolling
        // content rather than below it.
        Box(Modifier.fillMaxWidth().padding(paddingValues)) {
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                // remember keeps one requester across recompositions; the effect keyed on Unit
                // asks for focus only when this branch enters composition, and again if loading
                // switches it out and back in.
                val focusRequester = remember { FocusRequester() }
                // Focus the comment field when the screen opens
                LaunchedEffect(Unit) { focusRequester.requestFocus() }
                // Each change goes straight to onValueChange, and the field shows only the
                // textFieldValue passed back in.
                InputTextField(
                    textFieldValue,
                    stringResource(2131952002),
                    Modifier.fillMaxWidth().focusRequester(focusRequester),
                    2000,
                    10
                ) { onValueChange(it) }
                // A LazyRow may sit inside the vertically scrolling Column because it scrolls on
                // the other axis; each item is a View built by MediaItemFactory.
                LazyRow(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    contentPadding = PaddingValues(horizontal = 2.dp, vertical = 16.dp)
                ) {
                    // update binds each created view to its content and to the query and click
                    // callbacks.
                    items(uiState.contents) { content ->
                        AndroidView(
                            factory = MediaItemFactory,
                            update = { view -> view.bind(content, onQueryChange, onItemClick) }
                        )
                    }
                }
            }
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Divider(Modifier.fillMaxWidth())
                // imePadding lifts the bar above the soft keyboard so the attach icon stays
                // reachable while typing.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(MaterialTheme.colors.barBackground)
                        .imePadding(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BadgedBox(
                        badge = {
                            if (uiState.contents.isNotEmpty()) {
                                Badge { Text(uiState.contents.size.toString()) }
                            }
                        },
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp)
                    ) {
                        BadgedIconContent(onBadgeClick, uiState)
                    }
                }
            }
        }
    }
}
