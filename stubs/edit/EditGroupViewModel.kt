// Decompiler-made name: edit.EditGroupViewModel (EditGroupFragment) is the built editgroup.EditGroupViewModel.
package edit

typealias EditGroupViewModel = editgroup.EditGroupViewModel
