// Decompiler-made name: create.CreateGroupViewModel (CreateGroupFragment) is the built app.group.ui.CreateGroupViewModel.
package create

typealias CreateGroupViewModel = app.group.ui.CreateGroupViewModel
