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

/** Keeps the content clear of the system bars on [sides] (the post writer). */
@Composable
fun Modifier.screenPadding(sides: WindowInsetsSides): Modifier = applyInsetsPadding(sides, null)

/** Keeps the content clear of the system bars on [sides] (the close screen). */
@Composable
fun Modifier.applySystemBarInsets(sides: WindowInsetsSides): Modifier = applyInsetsPadding(sides, null)

/**
 * Keeps the content clear of the system bars on the sides [sides] names as WindowInsetsSides' bits
 * (top 16, bottom 32, left 8|2, right 4|1), then adds [extra] when given (the decompiled screens).
 */
@Composable
@JvmName("screenInsetsPadding")
fun Modifier.screenInsetsPadding(sides: Int, extra: PaddingValues?): Modifier {
    val parts = listOfNotNull(
        WindowInsetsSides.Top.takeIf { sides and 16 != 0 },
        WindowInsetsSides.Bottom.takeIf { sides and 32 != 0 },
        WindowInsetsSides.Left.takeIf { sides and 10 == 10 },
        WindowInsetsSides.Right.takeIf { sides and 5 == 5 },
        WindowInsetsSides.Start.takeIf { sides and 9 == 9 },
        WindowInsetsSides.End.takeIf { sides and 6 == 6 },
    )
    if (parts.isEmpty()) return if (extra != null) padding(extra) else this
    return applyInsetsPadding(parts.reduce { a, b -> a + b }, extra)
}

/** Keeps [modifier]'s content clear of the system bars on [first] and [second] (the pin selection map). */
@Composable
fun applySystemBarInsets(modifier: Modifier, first: WindowInsetsSides, second: WindowInsetsSides): Modifier =
    modifier.applyInsetsPadding(first, null).applyInsetsPadding(second, null)

/** Keeps the content clear of the system bars on [first] and [second] (the user guide). */
@Composable
fun Modifier.connectionBannerPadding(first: WindowInsetsSides, second: WindowInsetsSides): Modifier =
    applyInsetsPadding(first + second, null)

/** Keeps the content clear of the system bars on [first] and [second] (the camera). */
@Composable
@JvmName("applySystemBarInsetsOn")
fun Modifier.applySystemBarInsets(first: WindowInsetsSides, second: WindowInsetsSides): Modifier =
    applyInsetsPadding(first + second, null)
