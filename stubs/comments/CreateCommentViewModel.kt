// Decompiler-made name: comments.CreateCommentViewModel (CreateCommentFragment) is the built garvazo.CreateCommentViewModel.
package comments

typealias CreateCommentViewModel = garvazo.CreateCommentViewModel
