package app.formsummary

/** How many forms of the task the form page belongs to are still to be reported. */
data class FormsSummary(
    val total: Int,
    val completed: Int,
)
