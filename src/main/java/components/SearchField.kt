/*
 * Draws the shared one-line search field, plus an overload that takes the same inputs in the order
 * the search screens pass them and forwards to the first.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line search field showing [query]; each edit goes to [onQueryChanged]. */
@Composable
fun SearchField(query: String, onQueryChanged: (String) -> Unit, placeholder: String, modifier: Modifier = Modifier) {
    // The field is controlled: it shows only [query], so if onQueryChanged does not feed the text
    // back, typing never appears. The placeholder also serves as the floating label.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChanged,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(placeholder) },
        label = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        singleLine = true
    )
}

/** The search field as the search screens name its arguments. */
@Composable
fun SearchField(placeholder: String, modifier: Modifier, query: String, onQueryChange: (String) -> Unit) =
    SearchField(query = query, onQueryChanged = onQueryChange, placeholder = placeholder, modifier = modifier)
