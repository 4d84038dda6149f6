/*
 * Maps kind to one of six actions on an untyped argument. Kind 0 passes w0.x_2's a() through
 * K0_2.a and wraps the result in a w0.c_2. Kind 1 returns a ContainerSelectorItem's key. Kinds 2
 * and 4 build a TaskDetailsProgressBottomItem or an EmptyItemView from a Context. Kind 3 resets a
 * HomeFeedTaskItem. Any other kind sets b and c to true on a LocationComponentSettings.a_2. The
 * branches that only mutate return Unit.
 */
package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.layout.K0_2
import app.containerselector.ui.ContainerSelectorItem
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.home.feed.HomeFeedTaskItem
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsProgressBottomItem

class SwitchedItemLambda(val kind: Int) : Function1<Any, Any?> {
    override fun invoke(factoryArg: Any): Any? {
        return when (kind) {
            0 -> {
                // The item spans the whole line of the grid
                val factoryContext = factoryArg as w0.x_2
                w0.c_2(K0_2.a(factoryContext.a()))
            }
            1 -> {
                val selectorItem = factoryArg as ContainerSelectorItem
                selectorItem.key
            }
            2 -> {
                val context = factoryArg as Context
                TaskDetailsProgressBottomItem(context)
            }
            3 -> {
                val item = factoryArg as HomeFeedTaskItem
                item.reset()
                Unit
            }
            4 -> {
                val context = factoryArg as Context
                EmptyItemView(context)
            }
            else -> {
                val settingsBuilder = factoryArg as LocationComponentSettings.a_2
                settingsBuilder.apply {
                    b = true
                    c = true
                }
                Unit
            }
        }
    }
}
