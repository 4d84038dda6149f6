package app.formchecks

import app.formsummary.FormsSummary

object FormChecks {
    /** Whether forms of the task remain to be reported. */
    fun hasRemainingForms(summary: FormsSummary): Boolean = summary.completed < summary.total
}
