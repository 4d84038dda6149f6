/*
 * Immutable holder pairing a post uuid with one ContentDomainModel.
 */
package app.domain.models

import net.cylerel.app.core.features.ContentDomainModel

data class FullPostContentDomainModel(
    val uuid: String,
    val content: ContentDomainModel,
)
