// Decompiler-made name: postdetails.PostDetailsViewModel (PostDetailsFragment) is the built app.posts.detail.PostDetailsViewModel.
package postdetails

typealias PostDetailsViewModel = app.posts.detail.PostDetailsViewModel
