/*
 * Renders the device issue retry row as an Android view made by a TaskSectionBinder factory stored
 * once, with a BannerCallback of kind 0 as the update lambda.
 */
package app.feed3

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.v0_2 as SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.b_2 as AndroidView_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import tasks.TaskSectionBinder

class RetryItem(
	val onRetry: () -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
	override fun invoke(
		scope: LazyItemScope,
		composer: Composer,
		flags: Int,
		) {
		// Emits unless the flags masked with 0x11 equal 16 and composer.skipping is true.
		if ( (flags and 0x11) != 16 || !composer.skipping) {
			val modifier = SizeKt.c
			composer.startReplaceGroup(1171149494)
			var factory = composer.rememberedValue()
			if (factory === Composer.Empty) {
				factory = TaskSectionBinder(1)
				composer.updateRememberedValue(factory)
			}
			composer.endReplaceGroup()
			composer.startReplaceGroup(1171153183)
			val onRetry = onRetry
			val changed = composer.changed(onRetry)
			var field = composer.rememberedValue()
			if (changed || field === Composer.Empty) {
				// Kind 0 makes BannerCallback cast the view to BannerItemView and set onRetry as
				// its click callback, so the factory's view must be a BannerItemView; the callback
				// is rebuilt only when onRetry changes.
				val res = BannerCallback(
					kind = 0,
					callback = onRetry
				)
				field = res
				composer.updateRememberedValue(field)
			}
			val e = field
			composer.endReplaceGroup()
			AndroidView_androidKt.AndroidView(factory as (Context) -> View, modifier, e as (View) -> Unit, composer, 54, 0)
		} else composer.skipToGroupEnd()
	}
}
