package app.ui.lambdas

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The modifier of a screen's scaffold (forms/formpages/FormPagesScreen): the screen fills the
 * window. [mask] and [marker] are the default-argument mask and marker of the lowered call
 * (ContentPadding(16, modifier) elsewhere); neither changes the result.
 */
fun ContentPadding(mask: Dp, modifier: Modifier, marker: Any?): Modifier = modifier.fillMaxSize()

/** The same with its defaults (the create-tag form's scaffold). */
fun ContentPadding(): Modifier = Modifier.fillMaxSize()
