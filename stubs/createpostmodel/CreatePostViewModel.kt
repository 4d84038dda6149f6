// Decompiler-made name: createpostmodel.CreatePostViewModel (CreatePostFragment) is the built app.posts.createpost.CreatePostViewModel.
package createpostmodel

typealias CreatePostViewModel = app.posts.createpost.CreatePostViewModel
