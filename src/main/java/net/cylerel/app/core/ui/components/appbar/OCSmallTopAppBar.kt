package net.cylerel.app.core.ui.components.appbar

import androidx.annotation.StringRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The small top app bar of the old fragment screens: a title and, before it, the navigation icon. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OCSmallTopAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit = {}) {
    TopAppBar(title = title, navigationIcon = navigationIcon)
}

/** A text of the app's string resources. */
@Composable
fun OCText(@StringRes text: Int) {
    Text(text = stringResource(text))
}

/** A plain text. */
@Composable
fun OCText(text: String) {
    Text(text = text)
}
