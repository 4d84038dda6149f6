package app.telvelia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The search field as the on-site task search's header calls it: the app's search field. */
@Composable
fun SearchField(value: String, onValueChange: (String) -> Unit, placeholder: String, modifier: Modifier) =
    components.SearchField(query = value, onQueryChanged = onValueChange, placeholder = placeholder, modifier = modifier)
