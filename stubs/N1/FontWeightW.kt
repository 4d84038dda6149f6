// R8-renamed name (stubs/NAMES.md): FontWeight.w, a weight of FontWeight's companion that the
// decompiled Kotlin names by its renamed getter. Which one could not be read from the code; its
// users put it on titles and names, so it hands on Bold. Users add `import N1.w`.
package N1

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.w: FontWeight get() = FontWeight.Bold
