/*
 * Renders the media item at a given list index by hosting a classic view, binding it to that item
 * and its click and remove callbacks.
 */
package garvazo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.domain.models.ActionMediaDomainModel

/**
 * Composable content of a single media item in the composer's media row
 */
class MediaItemContent(
  private val items: List<ActionMediaDomainModel>,
  private val onItemClick: (ActionMediaDomainModel) -> Unit,
  private val onRemove: (String) -> Unit
) : @Composable (LazyItemScope.(Int) -> Unit) {

  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // An index outside the items list throws.
    val item = items[index]

    // The factory runs once per item slot. The update block runs on later recompositions too, so
    // the view is rebound whenever the item or callbacks change.
    AndroidView(
      factory = PostMediaItemFactory,
      modifier = Modifier.fillMaxSize(),
      update = { view -> view.bind(item, onItemClick, onRemove) }
    )
  }
}
