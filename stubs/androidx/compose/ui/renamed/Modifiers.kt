// Renamed-name hand-on (not project code): R8's `Modifier.R(other)` is `Modifier.then(other)`
// (kept out of package androidx.compose.ui, whose library `R` class would clash with the import).
package androidx.compose.ui.renamed

import androidx.compose.ui.Modifier

fun Modifier.R(other: Modifier): Modifier = then(other)
