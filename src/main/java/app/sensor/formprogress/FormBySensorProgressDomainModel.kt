/*
 * Holds one sensor's form progress for a task: page and report counts, lateness flags, scan and
 * draft state, the user and the sensor.
 */
package app.sensor.formprogress

import net.cylerel.app.core.features.user.UserSummaryDomainModel
import sensor.upload.OnSiteSensor

data class FormBySensorProgressDomainModel(
    val taskEnded: Boolean,
    val formId: Long,
    val user: UserSummaryDomainModel,
    val numFormPages: Int,
    val numFormReports: Int,
    val isLateReport: Boolean,
    val isLateUpload: Boolean,
    val sensor :OnSiteSensor,
    val scanned: Boolean,
    val hasDraft: Boolean
)
