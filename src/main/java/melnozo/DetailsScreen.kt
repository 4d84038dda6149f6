/*
 * Builds the body of a mention details screen from a MentionsViewState. It returns a composable
 * lambda that takes padding and shows a loading indicator until state.loaded is true. After that
 * it shows a text field above a lazy list. Edits in the field go to onNameChanged. The list
 * content comes from MentionsList, which receives the save, add and remove callbacks, so list
 * entries report their changes upward through them.
 */
package melnozo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import loading.LoadingIndicator
import textfields.MentionString

/**
 * Body of the mentions details screen: a loading indicator until the state is loaded,
 * then the name field above the list of mentions.
 */
internal fun DetailsScreen(
    state: MentionsViewState,
    onNameChanged: (name: String) -> Unit,
    onSave: () -> Unit,
    onAddItem: (MelnoZoFormData) -> Unit,
    onRemoveItem: (MelnoZoFormData) -> Unit,
): @Composable (paddingValues: PaddingValues) -> Unit = { paddingValues ->
    if (!state.loaded) {
        // The padding passed in is applied in both branches, so neither one draws into the area
        // that padding reserves.
        LoadingIndicator(modifier = Modifier.fillMaxSize().padding(paddingValues))
    } else {
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The field shows incidentUuid, or an empty string while it is null. The modifier
            // chain draws a 16 dp by 12 dp ring in the background colour, with the surface colour
            // inside it.
            MentionString(
                value = state.incidentUuid ?: "",
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .background(MaterialTheme.colorScheme.surface),
                label = stringResource(2131952012),
                onValueChange = { onNameChanged(it) },
            )
            // Content padding is zero because the column already applies the outer padding.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(0.dp),
                content = remember(state, onSave, onAddItem, onRemoveItem) {
                    // This is keyed on the state and the three callbacks, so the content is
                    // rebuilt only when one of them changes. onNameChanged is not a key because
                    // the list does not use it.
                    MentionsList(state, onSave, onAddItem, onRemoveItem, 0)
                },
            )
        }
    }
}
