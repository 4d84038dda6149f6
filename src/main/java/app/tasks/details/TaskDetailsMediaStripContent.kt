/*
 * Shows a View-backed media strip by passing an ItemFactory(0) view factory, a modifier and a
 * MediaStripUpdate callback to androidx.compose.ui.viewinterop.b_2.a. The factory is stored once.
 * The update callback is rebuilt when composer.y(state) or any composer.K check on onPrevious,
 * onNext or onSeek returns true, or when the slot still holds the empty marker.
 */
package app.tasks.details

import android.content.Context
import android.view.View

import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.i_2

import mediastrip.MediaStripUpdate

import v0.e_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y
import androidx.compose.ui.a_2

class TaskDetailsMediaStripContent(
    private val state: TaskDetailsState,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val onSeek: (Long, Long) -> Unit
) : Function3<e_2, i_2, Int, Unit> {

    override fun invoke(item: e_2, composer: i_2, changed: Int) {
        // The same skip test as elsewhere applies: the code falls through to composer.D() only
        // when changed and 17 equals 16 and composer.h() is true.
        if ((changed and 17) != 16 || !composer.h()) {
            val data = v0_2.b(v0_2.r(androidx.compose.ui.d_2.a_2.a, null, 3), 1.0f)
            composer.L(-1681091184)
            var constructorArgs: Any? = composer.w()
            val empty = i_2.a_2.a
            if (constructorArgs == empty) {
                constructorArgs = ItemFactory(0)
                composer.p(constructorArgs)
            }
            val recipe = constructorArgs as Function1<Context, View>
            composer.F()
            composer.L(-1681087164)
            val state = this.state
            var local4 = composer.y(state)
            local4 = local4 or composer.K(onPrevious)
            local4 = local4 or composer.K(onNext)
            local4 = local4 or composer.K(onSeek)
            var setterParams: Any? = composer.w()
            // composer.y and all three composer.K calls have already run before this test, because
            // each result is combined with a non-short-circuit or.
            if (local4 || setterParams == empty) {
                setterParams = MediaStripUpdate(state, onPrevious, onNext, onSeek, 1)
                composer.p(setterParams)
            }
            composer.F()
            androidx.compose.ui.viewinterop.b_2.a(recipe, data, setterParams as Function1<View, Unit>, composer, 54, 0)
        } else {
            composer.D()
        }
    }
}
