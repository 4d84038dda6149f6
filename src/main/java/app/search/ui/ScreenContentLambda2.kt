/*
 * Lays out a full-size column inset by the padding it receives. The column holds a search field
 * bound to state.query, a divider, and a lazy list whose content comes from CreatePostState. Every
 * list callback reaches that content through its constructor. The remember keys make sure a new
 * content object is built when the state, controller or any callback changes, and the existing one
 * is reused otherwise.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import z1.x1_2

class ScreenContentLambda2(
    private val state: IncidentFormState,
    private val onQueryChanged: (String) -> Unit,
    private val controller: x1_2,
    private val onIdChanged: (Long) -> Unit,
    private val onNameChanged: (String) -> Unit,
    private val onOrderChanged: (Long) -> Unit,
    private val onFilterChanged: (String) -> Unit,
    private val onPairSelected: (Long, String) -> Unit,
    private val onTagChanged: (String) -> Unit,
    private val onCountChanged: (Long) -> Unit,
    private val onLabelChanged: (String) -> Unit,
    private val onRangeSelected: (Long, Long) -> Unit,
    private val onNoteChanged: (String) -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(
        paddingValues: PaddingValues
    ) {
        // padding comes after fillMaxSize, so the content is inset within the full area by
        // paddingValues instead of running under it.
        Column(Modifier.fillMaxSize().padding(paddingValues)) {
            SearchField(
                value = state.query ?: "",
                modifier = Modifier.background(MaterialTheme.colors.i()),
                label = stringResource(R.string.search),
                onValueChange = remember(onQueryChanged) { TaskDetailViewModel(onQueryChanged, 0) }
            )
            Divider(color = MaterialTheme.colors.a())
            LazyColumn(
                content = remember(
                    state,
                    controller,
                    onIdChanged,
                    onNameChanged,
                    onOrderChanged,
                    onFilterChanged,
                    onPairSelected,
                    onTagChanged,
                    onCountChanged,
                    onLabelChanged,
                    onRangeSelected,
                    onNoteChanged
                ) {
                    CreatePostState(
                        state,
                        controller,
                        onIdChanged,
                        onNameChanged,
                        onOrderChanged,
                        onFilterChanged,
                        onPairSelected,
                        onTagChanged,
                        onCountChanged,
                        onLabelChanged,
                        onRangeSelected,
                        onNoteChanged
                    )
                }
            )
        }
    }
}
