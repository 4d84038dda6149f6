// Decompiler-made name: editpostmodel.EditPostViewModel (EditPostFragment) is the built editing.EditPostViewModel.
package editpostmodel

typealias EditPostViewModel = editing.EditPostViewModel
