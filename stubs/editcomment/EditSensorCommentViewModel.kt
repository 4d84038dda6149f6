// Decompiler-made name: editcomment.EditSensorCommentViewModel (EditSensorCommentFragment) is the built app.gallevio.edit.EditSensorCommentViewModel.
package editcomment

typealias EditSensorCommentViewModel = app.gallevio.edit.EditSensorCommentViewModel
