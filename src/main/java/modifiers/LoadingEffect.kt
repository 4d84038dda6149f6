package modifiers

import androidx.compose.ui.Modifier
import effects.shimmerEffect

/** A loading placeholder's shimmer (the work list's), as [shimmerEffect]. */
fun Modifier.loadingEffect(): Modifier = shimmerEffect()
