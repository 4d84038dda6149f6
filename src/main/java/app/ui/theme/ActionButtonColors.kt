package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The background of the device issue tiles (app.ui.sync.SyncActionButton). */
val ColorScheme.actionButtonBackground: Color
    get() = surfaceVariant
