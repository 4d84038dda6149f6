/*
 * Hosts the task actions View as a lazy-list item. The View comes from ActionsViewFactory(2) and
 * is bound by an ActionsViewBinder that carries the four callbacks, the view state and the loaded
 * form. The factory is stored only when the read value is Composer.Empty, and the binder is
 * rebuilt whenever any of its six inputs checks true. scope is never read.
 */
package app.forms.ui

import actionbinding.ActionsViewBinder
import actions.ActionsViewFactory
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.b_2
import formstate.LoadedForm
import lazylist.LazyItemScope
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

internal class TaskActionsContent(
    val onEdit: () -> Unit,
    val onRemove: () -> Unit,
    val onToggle: () -> Unit,
    val onRangeChanged: (Long, Long) -> Unit,
    val state: TorlaViaViewState,
    val taskItem: LoadedForm
) : Function3<LazyItemScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skipped only when changed masked with 17 is exactly 16 and composer.h() is true. So
        // changed = 16 can skip, while changed = 17 or 0 always draws.
        if ((changed and 17) == 16 && composer.h()) {
            composer.D()
        } else {
            val baseModifier = v0_2.b(v0_2.r(Modifier, null, 3), 1f)
            composer.L(-937459811)
            var factory = composer.w()
            if (factory === Composer.Empty) {
                factory = ActionsViewFactory(2).also { composer.p(it) }
            }
            val lambda1 = factory as (Context) -> View
            composer.F()
            composer.L(-937455619)
            // All six checks run because or does not short-circuit. Their order differs from the
            // binder's argument order, which does not change the combined result.
            val w = composer.y(state) or
                    composer.K(onEdit) or
                    composer.K(onRemove) or
                    composer.K(onRangeChanged) or
                    composer.y(taskItem) or
                    composer.K(onToggle)
            var binder = composer.w()
            if (w || binder === Composer.Empty) {
                binder = ActionsViewBinder(
                    onEdit,
                    onRemove,
                    onToggle,
                    onRangeChanged,
                    state,
                    taskItem
                ).also { composer.p(it) }
            }
            val lambda2 = binder as (View) -> Unit
            composer.F()
            b_2.a(lambda1, baseModifier, lambda2, composer, 54, 0)
        }
    }
}
