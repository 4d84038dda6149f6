package app.ui.compose

import androidx.compose.runtime.Composable
import components.FilterOption

/** A choice of the sensor search's sort and filter dialogs (the app's [FilterOption]). */
@Composable
fun RadioOptionRow(text: String, selected: Boolean, onClick: () -> Unit) = FilterOption(text = text, selected = selected, onClick = onClick)
