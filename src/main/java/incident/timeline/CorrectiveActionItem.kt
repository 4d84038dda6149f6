package incident.timeline

/** An incident's latest corrective action: its text ([details]; the summary the edit screen shows). */
data class CorrectiveActionItem(val uuid: String, val details: String?, val aiGenerated: Boolean) {
    val summary: String? get() = details
}
