/*
 * Hosts a TaskDetailsTabBarItem as a full-width lazy list item and applies the view state to it
 * through a TabBarItemUpdater.
 */
package app.taskdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTabBarItem

/*
* Tab bar of the Task Details list, hosted as an Android view
*/
class TabBarItemsContent(
    val state: FormBySensorViewState,
    val onTabClick1: ()->Unit,
    val onTabClick2: ()->Unit,
    val onTabClick3: ()->Unit,
    val onTabClick4: ()->Unit) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(columnScope: LazyItemScope, composer: Composer, changed: Int) {
        // The factory builds the view once, and later updates reuse that view.
        AndroidView(factory = { TaskDetailsTabBarItem(it) }, modifier =
        Modifier
            .wrapContentHeight()
            .fillMaxWidth(), update = remember(state, onTabClick1, onTabClick2, onTabClick3, onTabClick4) {
                // The updater is remembered with the state and all four callbacks as keys, so one
                // instance is reused until any key changes. The four callbacks map in order to
                // overview, timeline, notes and attachments.
                TabBarItemUpdater(state, onTabClick1, onTabClick2, onTabClick3, onTabClick4)
            })
    }
}
