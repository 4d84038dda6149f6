package app.incidents.screens

/** R8/decompiler name of the incident search's [UpdatedByFilter] (IncidentSearchDestination). */
typealias TagSetupEffect = UpdatedByFilter
