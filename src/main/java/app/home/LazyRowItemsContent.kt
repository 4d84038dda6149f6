/*
 * Fills a lazy list with one item for each entry in comments. Each item is drawn by a
 * UserListItemContent built from that list, selectedId and the click handler.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.google.common.collect.ImmutableList
import androidx.compose.runtime.currentComposer
import net.cylerel.app.core.features.user.UserSummaryDomainModel

class LazyRowItemsContent(
  val comments: ImmutableList<UserSummaryDomainModel>,
  val selectedId: Long,
  val onUserClick: (UserSummaryDomainModel) -> Unit
) : Function1<LazyListScope, Unit> {
  override fun invoke(lazylistscope: LazyListScope) {
    // This is built once per invoke and shared by every item, and each item passes only its own
    // index.
    val content = UserListItemContent(comments, selectedId, onUserClick)
    lazylistscope.items(comments.size) { index -> content(this, index, currentComposer, 0) }
  }
}
