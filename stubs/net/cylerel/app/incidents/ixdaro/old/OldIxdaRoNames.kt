package net.cylerel.app.incidents.ixdaro.old

import app.incidents.ui.MapFloorResolver
import app.maps.config.MapConfigDomainModel
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.navigation.NavigationArgs

/*
 * Renamed names (see stubs/NAMES.md) as OldIxdaRoDestination reads them: a map floor's name from
 * the maps (MapFloorResolver.findFloorName) and a mention change's action (incidentAction).
 */
fun MapFloorResolver.buildGroupName(floorId: Long?, mapConfigs: List<MapConfigDomainModel>): String? = findFloorName(floorId, mapConfigs)

val NavigationArgs.MelnoZoResultItem.action: IncidentAction get() = incidentAction
