package net.cylerel.app.core.network.model.hub

/** Feedback on an AI answer (ApiService.postFeedback; lornetix/ui/IncidentCloseViewModel). */
data class FeedbackApiModel(
    val prompt: String? = null,
    val completion: String? = null,
    val code: String? = null,
    val tag: String? = null,
    val isFeedbackPositive: Boolean? = null
)
