/*
 * Search filter holding a user id plus nullable first and last names.
 */
package net.cylerel.app.incidentsearch.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatedByUser(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
): IncidentSearchFilter
