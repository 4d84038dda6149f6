/*
 * Search filter holding a category id and a nullable name, with Parcelable code from @Parcelize.
 */
package net.cylerel.app.incidentsearch.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val categoryId: Long,
    val name: String?
): IncidentSearchFilter
