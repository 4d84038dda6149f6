package app.ui.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The modifier padded on every side by the given dp (the third argument is unused by callers). */
fun paddingModifier(dp: Int, modifier: Modifier, unused: Any?): Modifier = modifier.padding(dp.dp)
