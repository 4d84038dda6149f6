package app.ui.modifiers

import androidx.compose.ui.Modifier
import effects.shimmerEffect

/** The loading shimmer, as the sensor search's placeholder row calls it. */
fun Modifier.shimmer(): Modifier = shimmerEffect()
