// Decompiler-made names (stubs/NAMES.md): app.compose.material.ThemeTypography is material's
// Typography (buttonStyle its button style; users add `import app.compose.material.buttonStyle`),
// ThemeTypographyKey.LocalTypography material's LocalTypography.
package app.compose.material

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

typealias ThemeTypography = Typography

val Typography.buttonStyle: TextStyle get() = button

object ThemeTypographyKey {
    val LocalTypography: ProvidableCompositionLocal<Typography> get() = G0.T6_2.b
}
