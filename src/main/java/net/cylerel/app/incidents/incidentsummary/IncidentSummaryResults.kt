package net.cylerel.app.incidents.incidentsummary

import androidx.compose.runtime.State
import net.cylerel.app.core.navigation.NavigationResultStore

/** `getStateFlow(key)` (IncidentSummaryDestination): the result store's state of that key. */
fun <T> NavigationResultStore.getStateFlow(key: String): State<T?> = getResult<T>(key)
