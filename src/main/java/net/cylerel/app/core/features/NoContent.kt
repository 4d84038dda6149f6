package net.cylerel.app.core.features

import kotlinx.parcelize.Parcelize

/**
 * Stands where there is no media to show.
 */
@Parcelize
data object NoContent : ContentDomainModel()
