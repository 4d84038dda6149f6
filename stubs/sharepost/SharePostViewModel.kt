// Decompiler-made name: sharepost.SharePostViewModel (SharePostFragment) is the built app.feed.SharePostViewModel.
package sharepost

typealias SharePostViewModel = app.feed.SharePostViewModel
