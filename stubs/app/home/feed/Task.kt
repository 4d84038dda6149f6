// Renamed name (see stubs/NAMES.md): the home feed's state (app.feed3.HomeFeedViewState) holds its
// next ending task as app.home.feed.Task, the row (NextTaskItemView) reads it as task.NextEndingTask.
package app.home.feed

typealias Task = task.NextEndingTask
