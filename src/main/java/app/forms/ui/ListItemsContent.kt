/*
 * Draws one lazy-list row per index, and kind picks the row type. Kind 0 treats the item as a list
 * of media entries and hosts a FormTaskMediaItem. Any other kind treats it as a TaskEntry and
 * hosts a View from TaskViewFactory. In both rows the factory and clearing lambdas are stored only
 * when the read value is Composer.Empty, while the binder is rebuilt when the item or a callback
 * checks true. When composer.o returns false, the row goes straight to composer.D().
 */
package app.forms.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.b_2
import groups.ReplaceGroups
import kotlin.jvm.internal.Lambda
import lazylist.LazyItemScope
import net.cylerel.app.tasks.taskdetails.items.FormTaskMediaItem
import tasklist.TaskListHandler
import tasklist.TaskViewBinder
import tasklist.TaskViewFactory
import tasks.TaskEntry
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.c
import androidx.compose.runtime.o
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

/**
 * items, callbackA and callbackB are untyped, so kind decides what they must hold. Kind 0 needs an
 * ArrayList of lists, a Function2 and a q_2. Any other kind needs TaskEntry items, a
 * TaskListHandler and a (TaskEntry) -> Unit. A mismatch throws ClassCastException in invoke.
 */
internal class ListItemsContent(
    val items: List<*>,
    val callbackA: Any?,
    val callbackB: Any?,
    val kind: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 2 and 4 of dirty hold the result for scope, and bits 16 and 32 the result for
        // index. Each pair is filled in only when the caller left it at 0. For example, changed =
        // 0 with both checks false gives dirty = 2 or 16 = 18.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.K(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.c(index)) 32 else 16
        }
        // 147 masks bits 1, 2, 16 and 128, so the second argument is false only when those bits
        // read exactly 2, 16 and 128. For example, changed = 128 with both checks false gives 146
        // and false, while changed = 0 gives 18 and true.
        if (composer.o(dirty and 1, (dirty and 147) != 146)) {
            when (kind) {
                0 -> {
                    val rowItems = (items as ArrayList<*>)[index] as List<*>
                    composer.L(-264706495)
                    val fill: androidx.compose.ui.Modifier = v0_2.c
                    composer.L(1376936526)
                    var factory = composer.w()
                    if (factory === Composer.Empty) {
                        // MediaItemFactory, MediaItemRefresher and MediaItemUpdater are objects,
                        // so no input is checked: each is stored only when its read value is
                        // Composer.Empty.
                        factory = MediaItemFactory.also { composer.p(it) }
                    }
                    val lambda1 = factory as (Context) -> FormTaskMediaItem
                    var onReset = ReplaceGroups.next(1376947613, composer)
                    if (onReset === Composer.Empty) {
                        onReset = MediaItemRefresher.also { composer.p(it) }
                    }
                    val lambda2 = onReset as (FormTaskMediaItem) -> Unit
                    var onRelease = ReplaceGroups.next(1376950109, composer)
                    if (onRelease === Composer.Empty) {
                        onRelease = MediaItemUpdater.also { composer.p(it) }
                    }
                    val lambda3 = onRelease as (FormTaskMediaItem) -> Unit
                    composer.F()
                    composer.L(1376939632)
                    val callbackA = this.callbackA as Function2<*, *, *>
                    val callbackB = this.callbackB as com.google.common.collect.q_2<*>
                    // Boolean or does not short-circuit, so all three composer calls run every
                    // time; MediaRowBinder is rebuilt when any of them returns true.
                    val j = composer.y(rowItems) or
                            composer.K(callbackA) or
                            composer.K(callbackB)
                    var binder = composer.w()
                    if (j || binder === Composer.Empty) {
                        binder = MediaRowBinder(
                            rowItems,
                            callbackA,
                            callbackB
                        ).also { composer.p(it) }
                    }
                    val lambda4 = binder as (FormTaskMediaItem) -> Unit
                    composer.F()
                    b_2.b(lambda1, fill, lambda2, lambda3, lambda4, composer, 3510, 0)
                    composer.F()
                }
                else -> {
                    val entry = items[index] as TaskEntry
                    composer.L(-196366151)
                    val wrapModifier = v0_2.r(Modifier, null, 3)
                    composer.L(-2084541127)
                    var factory = composer.w()
                    if (factory === Composer.Empty) {
                        factory = TaskViewFactory.also { composer.p(it) }
                    }
                    val lambda5 = factory as (Context) -> View
                    composer.F()
                    composer.L(-2084536340)
                    val callbackA = this.callbackA as TaskListHandler
                    val callbackB = this.callbackB as (TaskEntry) -> Unit
                    // Same rule as the media row: every check runs, and any true result replaces
                    // the stored TaskViewBinder with one bound to the current entry and callbacks.
                    val j = composer.y(entry) or composer.y(callbackA) or composer.K(callbackB)
                    var binder = composer.w()
                    if (j || binder === Composer.Empty) {
                        binder = TaskViewBinder(entry, callbackA, callbackB).also { composer.p(it) }
                    }
                    val lambda6 = binder as (View) -> Unit
                    composer.F()
                    b_2.a(lambda5, wrapModifier, lambda6, composer, 54, 0)
                    composer.F()
                }
            }
        } else {
            composer.D()
        }
    }
}
