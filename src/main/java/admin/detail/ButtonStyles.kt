/*
 * Defines the composable content for the create-admin button: it loads the create_admin_button
 * string, uppercases it and shows it through MaterialText with a modifier built from 4f.
 */
package admin.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableBlock
import material.MaterialText
import net.cylerel.app.R
import res.StringResources
import textstyle.TextAlignment
import java.util.Locale
import androidx.compose.runtime.D
import androidx.compose.runtime.h

internal object ButtonStyles {
    val buttonContent = ComposableBlock(
        97183628,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            // Locale.ROOT keeps the uppercasing free of device-locale rules, such as the Turkish
            // dotted i.
            val format = StringResources.string(R.string.create_admin_button, composer).uppercase(Locale.ROOT)
            MaterialText(format, androidx.compose.foundation.layout.j0_2.f(Modifier, 4f), 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556)
        }
    }
}
