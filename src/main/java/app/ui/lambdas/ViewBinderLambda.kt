/*
 * Maps kind to one of six actions. Kind 0 matches SwitchedItemLambda's kind 0, and kind 1 gives a
 * lowercase container name. Kinds 2 and 3 reset a progress or feed item. Kind 4 fills an
 * EmptyItemView with a string and an icon resource. Any other kind sets c on a U8.a_2.a_3. The
 * mutating branches return Unit.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.K0_2
import app.containerselector.ui.ContainerSelectorItem
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.home.feed.HomeFeedTaskItem
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsProgressBottomItem
import java.util.Locale

class ViewBinderLambda(val kind: Int) : Function1<Any, Any?> {
    override fun invoke(binderParam: Any): Any? {
        return when (kind) {
            0 -> {
                // The item spans the whole line of the grid
                val factoryContext = binderParam as w0.x_2
                w0.c_2(K0_2.a(factoryContext.a()))
            }
            1 -> {
                val stateItem = binderParam as ContainerSelectorItem
                // Locale.ROOT keeps the lowercasing independent of the device language, so "Main"
                // gives "main". A null name yields null instead of throwing.
                stateItem.container.name?.lowercase(Locale.ROOT)
            }
            2 -> {
                val progressItem = binderParam as TaskDetailsProgressBottomItem
                progressItem.reset()
                Unit
            }
            3 -> {
                val feedItem = binderParam as HomeFeedTaskItem
                feedItem.reset()
                Unit
            }
            4 -> {
                val emptyItem = binderParam as EmptyItemView
                emptyItem.showContent(emptyItem.context.getString(2131952355), iconRes = 2131231108)
                Unit
            }
            else -> {
                val imageBuilder = binderParam as U8.a_2.a_3
                imageBuilder.apply {
                    c = true
                }
                Unit
            }
        }
    }
}
