package app.formreport.data

/** A page of a form (id and title), as FormReportDao reads it. */
data class FormPage(
    val title: String?,
    val id: Long,
)
