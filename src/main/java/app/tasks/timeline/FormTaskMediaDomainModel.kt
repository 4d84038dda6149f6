/*
 * Pairs a content model with a user summary; both fields are required.
 */
package app.tasks.timeline

import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel

data class FormTaskMediaDomainModel(
    val content: ContentDomainModel,
    val user: UserSummaryDomainModel
)
