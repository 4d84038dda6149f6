/*
 * Renders the next ending task header through NextTaskItem, passing onError through unchanged and
 * wrapping onRetry in a TemplateCallback of kind 2 that is kept in the composer between passes.
 */
package app.feed3

import androidx.compose.runtime.Composer
import feed.TaskFeedItem
import lazylist.ItemScope
import templates.TemplateCallback
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class FeedHeaderItem(
	val state: HomeFeedViewState,
	val onError: (TaskFeedItem) -> Unit,
	val onRetry: () -> Unit
) : (ItemScope, Composer, Int) -> Unit{
	override fun invoke(
		it: ItemScope,
		composer: Composer,
		i: Int
	) {
		val name = (i and 0x11) == 16 && composer.h()
		if (name) {
			composer.D()
		} else {
			val obj = state.nextEndingTask
			composer.L(1171167179)
			val onRetry = onRetry
			val changed = composer.K(onRetry)
			var cache = composer.w()
			// A new TemplateCallback is built only when K reports onRetry as changed or no value
			// is stored yet.
			if (changed || cache === Composer.Empty) {
				val res = TemplateCallback(
					kind = 2,
					callback = onRetry
				)
				cache = res
				composer.p(cache)
			}
			composer.F()
			NextTaskItem(obj, onError, cache as () -> Unit, null, composer, 0)
		}
	}
}
