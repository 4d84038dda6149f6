/*
 * Holds one location change: optional coordinates, map floor id and uuid, plus its action.
 */
package app.incident2

import net.cylerel.app.core.enums.incident.IncidentAction

data class IncidentEventLocationBuilderModel(
    val latitude: kotlin.Double?,
    val longitude: kotlin.Double?,
    val mapFloorId: kotlin.Long?,
    val uuid: String?,
    val action: IncidentAction
)
