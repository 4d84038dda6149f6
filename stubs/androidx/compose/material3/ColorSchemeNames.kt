// Renamed-name hand-on (not project code): material3 1.3.1 ColorScheme read under its R8 name
// `g` (primary; sorted order of the getters the code keeps, the same letter as material's Colors,
// G0.v0_2). Only the hand-on stubs/app/tabroot/IconActionRow.kt still reads it
// (`import androidx.compose.material3.g`).
@file:JvmName("ColorSchemeNames")

package androidx.compose.material3

import androidx.compose.ui.graphics.Color

fun ColorScheme.g(): Color = primary
