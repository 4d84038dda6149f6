// Decompiler-made name: commentform.CreateTaskCommentViewModel (CreateTaskCommentFragment) is the built app.tasks.comment.CreateTaskCommentViewModel.
package commentform

typealias CreateTaskCommentViewModel = app.tasks.comment.CreateTaskCommentViewModel
