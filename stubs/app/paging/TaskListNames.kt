// Names under which app/paging/TaskScreenKt.kt and PagingFooterContent.kt (the task list) use the
// app's own task list classes (not library names): the view model it is given, the state of the
// screen around the lists, and a feed's paging state.
package app.paging

typealias EditCommentViewModel = tasks.TaskListViewModel

typealias GroupScreenUpdater = tasks.TaskListViewModel.TaskListState

typealias ActivePeriodItem = tasks.TaskFeedPagingState
