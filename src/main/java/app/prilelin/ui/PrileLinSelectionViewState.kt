/*
 * Snapshot of a selection screen's state: the loaded entities, a loading flag, the search text, an
 * alias and an optional excluded entity id.
 */
package app.prilelin.ui

import app.dynamicentity.domain.DynamicEntityDomainModel

data class PrileLinSelectionViewState(
        val alias : String,
        val excludeDynamicEntityId : Long?,
        val entities : List<DynamicEntityDomainModel>,
        val loading : Boolean,
        val searchQuery : String?
)
