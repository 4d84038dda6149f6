// Decompiler-made name (stubs/NAMES.md): app.compose.resources.StringResources is ui's
// StringResources_androidKt; stringResource(id, composer) hands on to B0.w0_2.k.
package app.compose.resources

import androidx.compose.runtime.Composer

object StringResources {
    fun stringResource(id: Int, composer: Composer): String = B0.w0_2.k(id, composer)
}
