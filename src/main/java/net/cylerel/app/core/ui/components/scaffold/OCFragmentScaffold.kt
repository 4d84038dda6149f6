/*
 * Frames a fragment's Compose content under a Material 3 top bar, whose title is read from the
 * string resources.
 */
package net.cylerel.app.core.ui.components.scaffold

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A fragment screen's frame: a top bar titled [screenName] over the screen's [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OCFragmentScaffold(@StringRes screenName: Int, content: @Composable () -> Unit) {
    // The scaffold passes the top bar's height in as padding. The box applies that padding so the
    // content starts below the bar instead of being drawn under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopAppBar(title = { Text(stringResource(screenName)) }) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) { content() }
    }
}
