/*
 * Pushes the view state's tab selection flags, a fixed true flag, the comment count and four click
 * callbacks into a tab bar view in one update call.
 */
package app.taskdetail

import net.cylerel.app.tasks.taskdetails.items.TaskDetailsTabBarItem

/*
 * Binds the current state and the tab click callbacks to a TaskDetailsTabBarItem
 */
class TabBarItemUpdater(
    val state: FormBySensorViewState,
    val onOverviewTabClick: ()->Unit,
    val onTimelineTabClick: ()->Unit,
    val onNotesTabClick: ()->Unit,
    val onAttachmentsTabClick: ()->Unit) : (TaskDetailsTabBarItem) -> Unit {
    override fun invoke(view: TaskDetailsTabBarItem) {
        view.update(state.mediaSelected,
          state.progressSelected, state.timelineSelected, true, state.taskCommentCount, onOverviewTabClick,
            onTimelineTabClick, onNotesTabClick, onAttachmentsTabClick)
    }
}
