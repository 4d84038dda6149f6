/*
 * Search filter holding a group id and a nullable name, made Parcelable through @Parcelize.
 */
package net.cylerel.app.incidentsearch.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class TaggedGroup(
    val groupId: Long,
    val name: String?,
): IncidentSearchFilter
