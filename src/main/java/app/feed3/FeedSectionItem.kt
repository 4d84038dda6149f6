/*
 * Renders the feed's section row as an Android view, with a TaskListBinder factory stored once and
 * a TemplatesListLambda update lambda that carries onRetry and the view state.
 */
package app.feed3

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.v0_2 as SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.b_2 as AndroidView_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import tasks.TaskListBinder
import app.incidents.templates.TemplatesListLambda

class FeedSectionItem(
	val state: HomeFeedViewState,
	val onRetry: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit{

	override fun invoke(
		scope: LazyItemScope,
		composer: Composer,
		flags: Int
	): Unit {
		if ( (flags and 0x11) != 16 || !composer.skipping ) {
			val modifier = SizeKt.c
			composer.startReplaceGroup(1171174605)
			var field = composer.rememberedValue()
			if (field === Composer.Empty) {
				field = TaskListBinder(1)
				composer.updateRememberedValue(field)
			}
			composer.endReplaceGroup()
			composer.startReplaceGroup(1171177992)
			val aux = state
			// State is checked with changedInstance, which compares by identity, so a new state
			// object rebuilds the update lambda even when its contents are equal; joining with or
			// keeps both checks running on every pass.
			val flag = composer.changedInstance(aux)
			val callback = onRetry
			val changed = composer.changed(callback) or flag
			var field_1 = composer.rememberedValue()
			if (changed || field_1 === Composer.Empty) {
				val res = TemplatesListLambda(2, callback, aux)
				field_1 = res
				composer.updateRememberedValue(field_1)
			}
			composer.endReplaceGroup()
			AndroidView_androidKt.AndroidView(field as (Context) -> View, modifier, field_1 as (View) -> Unit, composer, 54, 0)
		} else {
			composer.skipToGroupEnd()
		}
	}

}
