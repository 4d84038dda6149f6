package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A list row's placeholder while its item is not loaded yet (the task filter's rows): a full-width
 * surface-coloured strip inside 8dp of padding. (SpacerBox.java is its compiled form; its restart
 * lambda class is in no file.)
 */
@Composable
fun SpacerBox(modifier: Modifier.Companion?) {
    Box(Modifier.fillMaxWidth().padding(8.dp).height(72.dp).background(MaterialTheme.colors.surface))
}
