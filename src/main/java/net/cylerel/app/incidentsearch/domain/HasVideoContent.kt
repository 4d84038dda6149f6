/*
 * Stateless singleton filter whose Parcelable code comes from @Parcelize.
 */
package net.cylerel.app.incidentsearch.domain

import kotlinx.parcelize.Parcelize

@Parcelize
object HasVideoContent: IncidentSearchFilter
