/*
 * Holds the state of the Twitter reply templates screen and sends a chosen reply. On creation it
 * logs the screen and publishes the stored templates. It then fetches fresh templates and, if the
 * fetch reports no error, saves and publishes them. Each publish keeps only messages whose
 * language is "en" and sets templatesLoaded. sendIncidentReply posts the reply to the incident in
 * uiState, then emits a one-shot true on replySent.
 */
package app.incidents.templates

import analytics.NetworkMonitor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incident.replies.ReplyMessageDomainModel
import app.incident.replies.ReplyTemplateRepository
import app.incident.replies.TwitterReplyTemplateDomainModel
import app.incident2.ZenroVelBuilderModel
import app.incident2.IncidentUpdater
import app.oneshot.OneShot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.navigation.NavigationArgs

class TwitterReplyTemplatesViewModel(
    args: NavigationArgs.IncidentArgs,
    private val repository: IncidentUpdater,
    private val templateSource: ReplyTemplateRepository,
    private val analytics: NetworkMonitor
) : ViewModel() {

    /**
     * Starts with templatesLoaded false, so the screen shows only its background until the first
     * publish.
     */
    val uiState = MutableStateFlow(TemplatesViewState(args.incidentUuid, emptyList(), false))
    val replySent: MutableLiveData<OneShot<Boolean>> = MutableLiveData()

    init {
        analytics.logScreen("screen_incident_twitter_replies")

        viewModelScope.launch {
            // Publish the stored templates first, then fetch and store fresh ones.
            val cached = templateSource.syncTemplates()
            publishTemplates(cached.englishTemplatesOf())

            val result = templateSource.fetchReplyTemplates()
            // On a fetch error nothing is saved and the cached list stays on screen. A null value
            // with no error is saved and published as an empty list.
            if (result.error == null) {
                val templates = result.value ?: emptyList()
                templateSource.saveTemplates(templates)
                publishTemplates(templates.englishTemplatesOf())
            }
        }
    }

    fun sendIncidentReply(reply: ReplyMessageDomainModel) {
        viewModelScope.launch {
            repository.addTwitterReply(
                incidentUuid = uiState.value.incidentUuid,
                comment = ZenroVelBuilderModel(
                    message = reply.message,
                    action = IncidentAction.ADD
                )
            )
            analytics.logEvent("incident_reply_submitted")
            // Set only after addTwitterReply returns, so the screen navigates back only once the
            // reply call has completed.
            replySent.value = OneShot(true)
        }
    }

    /**
     * Flattens every template's messages, keeping their order, and keeps only exact "en" matches.
     * For example, a message tagged "en-GB" is dropped.
     */
    private fun List<TwitterReplyTemplateDomainModel>.englishTemplatesOf(): List<ReplyMessageDomainModel> =
        this.map { template -> template.messages }
            .flatten()
            .filter { it.language == "en" }

    private fun publishTemplates(templates: List<ReplyMessageDomainModel>) {
        uiState.update { current ->
            current.copy(
                templatesLoaded = true,
                templates = templates
            )
        }
    }
}
