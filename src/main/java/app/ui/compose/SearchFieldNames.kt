package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.FilterOption
import components.SearchField

/** The search field as the user picker calls it (the app's [SearchField]). */
@Composable
fun SearchBar(query: String, placeholder: String, onQueryChanged: (String) -> Unit, modifier: Modifier = Modifier) =
    SearchField(query = query, onQueryChanged = onQueryChanged, placeholder = placeholder, modifier = modifier)

/** A filter choice that is on or off ([selected]): the app's [FilterOption]. */
@Composable
fun SelectableChip(text: String, selected: Boolean, onClick: () -> Unit) = FilterOption(text = text, selected = selected, onClick = onClick)

/** The search field as the sensor search names its arguments. */
@Composable
fun SearchBar(query: String, onQueryChanged: (String) -> Unit, hint: String, modifier: Modifier = Modifier) =
    SearchBar(query = query, placeholder = hint, onQueryChanged = onQueryChanged, modifier = modifier)
