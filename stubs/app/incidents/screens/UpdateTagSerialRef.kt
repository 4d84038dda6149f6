package app.incidents.screens

/** R8/decompiler name of the incident search's [GroupTaggedFilter] (IncidentSearchDestination). */
typealias UpdateTagSerialRef = GroupTaggedFilter
