/*
 * Renders the feed footer as an Android view inside a lazy list item. The view factory, a
 * TaskCountBinder, is remembered once and never rebuilt. The update lambda, a FeedListContent
 * holding cacheKey, state and both callbacks, is rebuilt whenever any of those four inputs reports
 * a change.
 */
package app.feed3

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.v0_2 as SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.b_2 as AndroidView_androidKt
import app.feed.FeedListContent
import androidx.compose.foundation.lazy.LazyItemScope
import tasks.TaskCountBinder

class FeedFooterItem(
	val cacheKey: Long?,
	val state: HomeFeedViewState,
	val onRetry: () -> Unit,
	val onLoadMore: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit{
	override fun invoke(
		scope: LazyItemScope,
		composer: Composer,
		flags: Int
	) {
		if ((flags and 0x11) != 16 || !(composer.skipping)) {
			val modifier = SizeKt.c
			composer.startReplaceGroup(1171190709)
			var cache = composer.rememberedValue()
			if (cache === Composer.Empty) {
				cache = TaskCountBinder(1)
				composer.updateRememberedValue(cache)
			}
			composer.endReplaceGroup()
			composer.startReplaceGroup(1171194616)
			val key = cacheKey
			val flag = composer.changed(key)
			val viewState = state
			// The Booleans are joined with or, not ||, so every changed call runs on each pass and
			// none is cut short by an earlier true result; state is compared by instance.
			val aux = composer.changedInstance(viewState) or flag
			val callback = onRetry
			val changed = composer.changed(callback) or aux
			val callback_2 = onLoadMore
			val changed_2 = composer.changed(callback_2) or changed
			var field_1 = composer.rememberedValue()
			if (changed_2 || field_1 === Composer.Empty) {
				val res = FeedListContent(key, viewState, callback, callback_2)
				field_1 = res
				composer.updateRememberedValue(field_1)
			}
			val update = field_1
			composer.endReplaceGroup()
			AndroidView_androidKt.AndroidView(cache as (Context) -> View, modifier, update as (View) -> Unit, composer, 54, 0)

		} else {
			composer.skipToGroupEnd()
		}
	}
}
