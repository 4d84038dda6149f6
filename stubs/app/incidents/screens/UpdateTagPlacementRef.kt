package app.incidents.screens

/** R8/decompiler name of the incident search's [UserTaggedFilter] (IncidentSearchDestination). */
typealias UpdateTagPlacementRef = UserTaggedFilter
