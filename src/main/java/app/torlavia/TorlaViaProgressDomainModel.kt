/*
 * Holds one form page's progress for a period: who sent it, when, whether the send or upload was
 * late, and any open draft date.
 */
package app.torlavia

import java.util.Date
import net.cylerel.app.core.features.user.UserSummaryDomainModel

data class TorlaViaProgressDomainModel(
    val taskEnded: Boolean,
    val formPageId: Long,
    val formPageTitle: String?,
    val formId: Long,
    val user: UserSummaryDomainModel,
    val reportStartDate: Date?,
    val reportClientDate: Date?,
    val isLateReport: Boolean,
    val isLateUpload: Boolean,
    val draftDate: Date?,
)
