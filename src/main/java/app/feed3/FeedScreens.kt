/*
 * Holds the two fixed spacer rows of the feed list as shared ComposableLambda values: TopSpacer
 * wraps CompositeItemHolder and BottomSpacer wraps TasksItemHolder. Each holder emits an
 * AndroidView whose factory and update lambdas are created on first composition and stored with no
 * change checks. Neither holder takes any input besides the composer and flags.
 */
package app.feed3

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.v0_2 as SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import app.compose.internal.ComposableLambda
import composition.ActivePeriodItem
import factories.ViewFactoryLambda
import melnozo.EditCommentViewModel
import lazylist.ItemScope
import app.posts.ui.FeedCallbacks
import app.posts.ui.ItemViewBinder
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

object FeedScreens {
	/**
	 * Created once with the object, so FeedContent adds this same instance to every list it
	 * builds.
	 */
	val TopSpacer = ComposableLambda(
		2113520349,
		false,
		CompositeItemHolder
	)
	val BottomSpacer = ComposableLambda(
		389536930,
		false,
		TasksItemHolder
	)

	object CompositeItemHolder : (ItemScope, Composer, Int) -> Unit {
		override fun invoke(
			scope: ItemScope,
			composer: Composer,
			flags: Int
		) {
			// The view body runs unless the flags masked by 0x11 equal 16 and h() returns true, in
			// which case only D() runs.
			if ((flags and 0x11) != 16 || !composer.h()) {
				val modifier = SizeKt.c
				composer.L(1178768768)
				var factory = composer.w()
				if (factory === Composer.Empty) {
					factory = ViewFactoryLambda(4)
					composer.p(factory)
				}
				var update = ActivePeriodItem.lambdaOf(1178772186, composer)
				if (update === Composer.Empty) {
					update = ItemViewBinder(5)
					composer.p(update)
				}
				composer.F()
				AndroidView_androidKt.AndroidView(factory as (Context) -> View, modifier, update as (View) -> Unit, composer, 438, 0)
			} else {
				composer.D()
			}
		}
	}

	object TasksItemHolder : (ItemScope, Composer, Int) -> Unit {
		override fun invoke(
			scope: ItemScope,
			composer: Composer,
			flags: Int
		) {
			if ((flags and 0x11) != 16 || !composer.h()) {
				val modifier = SizeKt.c
				composer.L(-1608559961)
				var factory = composer.w()
				if (factory === Composer.Empty) {
					// FeedCallbacks(6) is the view factory and EditCommentViewModel(4) the update
					// lambda, both cast to function types when passed to AndroidView.
					factory = FeedCallbacks(6)
					composer.p(factory)
				}
				var update = ActivePeriodItem.lambdaOf(-1608556265, composer)
				if (update === Composer.Empty) {
					update = EditCommentViewModel(4)
					composer.p(update)
				}
				composer.F()
				AndroidView_androidKt.AndroidView(factory as (Context) -> View, modifier, update as (View) -> Unit, composer, 438, 0)
			} else {
				composer.D()
			}
		}
	}

}
