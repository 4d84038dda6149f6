package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The colour of a text that reports work in progress or done (the task search's refreshing label). */
val Colors.onSuccess: Color get() = secondary
