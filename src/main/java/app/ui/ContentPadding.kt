package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.cylerel.app.screenInsetsPadding

/** A screen's [modifier] kept clear of the system bars on [sides] (WindowInsetsSides' bits), then [extra]. */
@Composable
fun contentPadding(sides: Int, modifier: Modifier, extra: PaddingValues?): Modifier = modifier.screenInsetsPadding(sides, extra)
