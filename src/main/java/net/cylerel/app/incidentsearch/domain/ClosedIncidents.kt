/*
 * Stateless singleton filter, so every use shares one instance; @Parcelize generates its
 * Parcelable code.
 */
package net.cylerel.app.incidentsearch.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object ClosedIncidents: IncidentSearchFilter
