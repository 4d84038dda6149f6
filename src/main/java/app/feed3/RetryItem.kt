package app.feed3

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.v0_2 as SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.b_2 as AndroidView_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import tasks.TaskSectionBinder
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class RetryItem(
	val onRetry: () -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
	override fun invoke(
		scope: LazyItemScope,
		composer: Composer,
		flags: Int,
		) {
		// Emits unless the flags masked with 0x11 equal 16 and composer.h() is true.
		if ( (flags and 0x11) != 16 || !composer.h()) {
			val modifier = SizeKt.c
			composer.L(1171149494)
			var factory = composer.w()
			if (factory === Composer.Empty) {
				factory = TaskSectionBinder(1)
				composer.p(factory)
			}
			composer.F()
			composer.L(1171153183)
			val onRetry = onRetry
			val changed = composer.K(onRetry)
			var field = composer.w()
			// A new BannerCallback is built when K reports true for onRetry or nothing is stored.
			// Otherwise the stored one, holding an earlier onRetry, is kept.
			if (changed || field === Composer.Empty) {
				val res = BannerCallback(
					kind = 0,
					callback = onRetry
				)
				field = res
				composer.p(field)
			}
			val e = field
			composer.F()
			AndroidView_androidKt.AndroidView(factory as (Context) -> View, modifier, e as (View) -> Unit, composer, 54, 0)
		} else composer.D()
	}
}
