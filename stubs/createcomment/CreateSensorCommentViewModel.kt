// Decompiler-made name: createcomment.CreateSensorCommentViewModel (CreateSensorCommentFragment) is the built app.comment.ui.CreateSensorCommentViewModel.
package createcomment

typealias CreateSensorCommentViewModel = app.comment.ui.CreateSensorCommentViewModel
