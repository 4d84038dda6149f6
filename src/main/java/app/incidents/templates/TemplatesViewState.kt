package app.incidents.templates

import app.incident.replies.ReplyMessageDomainModel

data class TemplatesViewState(
    val incidentUuid: String,
    val templatesLoaded: Boolean,
    val templates: List<ReplyMessageDomainModel>,
) {
    /**
     * True only once loading has finished with exactly one template; an unloaded state holding one
     * item does not count as single.
     */
    val singleTemplate = templatesLoaded && templates.size == 1

    /** The order the view model starts its state in: the templates, then whether they are loaded. */
    constructor(incidentUuid: String, templates: List<ReplyMessageDomainModel>, templatesLoaded: Boolean) :
        this(incidentUuid, templatesLoaded, templates)
}
