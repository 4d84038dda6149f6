// Decompiler-made name: editcommentmodel.EditCommentViewModel (EditCommentFragment) is the built app.ui.feature.EditCommentViewModel.
package editcommentmodel

typealias EditCommentViewModel = app.ui.feature.EditCommentViewModel
