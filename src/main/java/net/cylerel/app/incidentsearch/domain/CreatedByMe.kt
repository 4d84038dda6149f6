/*
 * Search filter holding one user id, made Parcelable through @Parcelize.
 */
package net.cylerel.app.incidentsearch.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatedByMe(
    val userId: Long
): IncidentSearchFilter
