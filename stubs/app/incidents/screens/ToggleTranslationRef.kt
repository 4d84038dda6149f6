package app.incidents.screens

/** R8/decompiler name of the incident search's [IncidentSearchViewModel] (IncidentSearchDestination). */
typealias ToggleTranslationRef = IncidentSearchViewModel
