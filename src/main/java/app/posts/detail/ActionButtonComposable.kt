/*
 * Renders a full-width text button as a lazy list item, padded 16dp left and right and 8dp top and
 * bottom, and hands the onDismiss callback given at construction to TextButtonCompose. The
 * button's colors come from AppTheme using the value read from the LocalDensityRef composition
 * local. The button's body comes from PostDetailsLambdas.buttonContent.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.posts.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.LocalDensityRef
import design.TextButtonCompose
import theme.AppTheme

class ActionButtonComposable(
    private val onDismiss: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, flags: Int): Unit {
        val useDefaultFlags = flags and 0x11

        // Example: flags 16 gives 16 and 0x11 = 16, so the old output is kept while the composer
        // is skipping. Flags 17 gives 17, so the button is emitted again.
        if (useDefaultFlags != 16 || !composer.skipping) {
            val modifier = Modifier
                .fillMaxWidth(1f)
                .padding(16.dp, 8.dp, 16.dp, 8.dp)

            val colors = AppTheme.colors(composer.consume(LocalDensityRef))

            TextButtonCompose(
                this.onDismiss,
                modifier,
                false,
                null,
                colors,
                null,
                null,
                null,
                PostDetailsLambdas.buttonContent,
                composer,
                805306368,
                476
            )
        } else {
            composer.skipToGroupEnd()
        }

        return Unit
    }
}
