package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.google.common.collect.ImmutableList

class LazyRowItemsContent(
  val items: ImmutableList<*>,
  val uuids: Long,
  val lambda: (Any?) -> Unit
) : Function1<LazyListScope, Unit> {
  /**
   * Items are untyped; every row gets the same uuids value and callback.
   */
  override fun invoke(lazylistscope: LazyListScope) {
    lazylistscope.items(items) { item ->
      UserListItemContent(item, uuids, lambda)
    }
  }
}
