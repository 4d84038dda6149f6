package app.tasks

import android.view.View
import android.widget.TextView
import app.belnorix.BelnoRixDomainModel
import net.cylerel.app.R

/**
 * The task filter list's item key (LazyColumnContent, where the R8-merged `ItemViewBinder` kind 7
 * builds it from another version's task item): the task's period.
 */
class TaskItemKey(private val kind: Int) : (BelnoRixDomainModel) -> Any {
    override fun invoke(task: BelnoRixDomainModel): Any = task.periodId
}

/**
 * Binds the task filter list's empty view (TaskListComposables, where the R8-merged
 * `ItemActionLambda` kind 3 binds another version's empty item view): its text.
 */
class EmptyTaskListBinder(private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        (view as? TextView)?.setText(R.string.task_filter_empty)
    }
}
