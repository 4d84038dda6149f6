/*
 * Shows the uppercased post label, coloured as active only when there is something to post and no
 * post is in progress.
 */
package garvazo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.disabled
import java.util.Locale
import net.cylerel.app.R

/**
 * Composable content to describe composer submit button
 */
class SubmitButtonContent(private val state: CreateCommentViewState) :
  @Composable RowScope.() -> Unit {

  @Composable
  override fun invoke(scope: RowScope) {
    // Locale.ROOT keeps uppercasing the same on every device locale.
    val postButtonText = stringResource(id = R.string.audio_post).uppercase(Locale.ROOT)

    // The rule matches TopBarContent's enabled check. For example, an empty comment with one
    // attached media that is not creating gives the active colour.
    val color =
      if ((!state.comment.isNullOrEmpty() || state.contents.isNotEmpty()) && !state.creatingComment)
        MaterialTheme.colorScheme.g()
      else
        MaterialTheme.colorScheme.disabled()


    Text(
        text = postButtonText,
        color = color
    )
  }
}
