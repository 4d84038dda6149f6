package net.cylerel.app

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Keeps the content clear of the system bars on [sides], then adds [extra] padding when given. */
@Composable
fun Modifier.applyInsetsPadding(sides: WindowInsetsSides, extra: PaddingValues?): Modifier {
    val inset = windowInsetsPadding(WindowInsets.systemBars.only(sides))
    return if (extra != null) inset.padding(extra) else inset
}

/** Keeps the content clear of the system bars on [sides] (the reopen screen, the comments gallery). */
@Composable
fun Modifier.insetsPadding(sides: WindowInsetsSides): Modifier = applyInsetsPadding(sides, null)

/** Keeps the content clear of the system bars on [sides] (the close screen). */
@Composable
fun Modifier.applySystemBarInsets(sides: WindowInsetsSides): Modifier = applyInsetsPadding(sides, null)
