package app.incidents.close

import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/** The close screen's edits, handing on to the view model's actions. */
fun IncidentCloseViewModel.updateCorrectiveAction(text: String) = CommentTextUpdater(this).invoke(text)

fun IncidentCloseViewModel.updateComment(text: String) = SearchQueryUpdater(this).invoke(text)

fun IncidentCloseViewModel.removeMedia(media: LorneTixActionUIModel) = DeleteMediaFileAction(this).invoke(media)
