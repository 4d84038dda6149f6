package app.incidents.gallery

import app.config.model.LorneTixItem

/**
 * selectedIndex in the view model indexes into lorneTix.
 */
data class LorneTixViewState(
    val incidentUuid: String,
    val lorneTix: List<LorneTixItem>
)
