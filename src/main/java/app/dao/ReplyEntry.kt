package app.dao

import net.cylerel.app.core.enums.configuration.form.FormWidgetType

/** One answer of a form page report (a form_page_report_value row with its widget's type), as FormPageReportDao reads it. */
data class ReplyEntry(
    val id: Long,
    val serverId: Long,
    val uuid: String?,
    val value: String?,
    val originalValue: String?,
    val contentUrls: List<String>,
    val score: Int?,
    val type: FormWidgetType,
)
