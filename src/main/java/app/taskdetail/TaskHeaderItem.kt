/*
 * Renders the task header inside a lazy list item from the given theme and from the monitor,
 * config and media items of the task details.
 */
package app.taskdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import net.cylerel.app.core.Theme
import taskheader.TaskHeaderView
import app.sensor.formprogress.TaskDetailsUiModel

class TaskHeaderItem(
    val theme: Theme,
    val taskDetails: TaskDetailsUiModel
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(columnScope: LazyItemScope, composer: Composer, changed: Int) {
        // The final argument is always true.
        TaskHeaderView(
            theme,
            taskDetails.monitor,
            taskDetails.config,
            taskDetails.mediaItems,
            true
        )
    }
}
