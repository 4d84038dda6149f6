/*
 * Drives the screen for closing an incident. On creation it loads the incident by uuid, stores its
 * source and server id in one state flow and, if a feature flag allows, asks the server for an
 * AI-written corrective action. The text lives in two places: uiState.text, which is sent on close
 * and with feedback, and summaryState, a TextFieldValue that also carries the cursor; the
 * punctuation and summary results overwrite both. closeIncident turns the text and media items
 * into builders for the updater and then fires closedEvent. The punctuation, summary and feedback
 * calls run in viewModelScope, log failures and turn them into flags in the state.
 */
package app.lornetix.ui

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incident2.IncidentContentBuilderModel
import app.incident2.IncidentCorrectiveActionBuilderModel
import app.incident2.IncidentUpdater
import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import media.LocalMediaRepository
import app.network.api.ApiService
import app.oneshot.OneShot
import analytics.NetworkMonitor
import incident.timeline.IncidentTimelineRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.enums.AISummaryResponseFormat
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentSource
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.network.model.hub.CheckPunctuationApiModel
import net.cylerel.app.core.network.model.hub.FeedbackApiModel
import net.cylerel.app.incidents.lornetix.LorneTixUIModel
import timber.log.Timber
import java.util.ArrayList

class IncidentCloseViewModel(
    args: NavigationArgs.IncidentArgs,
    private val incidentUpdater: IncidentUpdater,
    private val mediaCleaner: LocalMediaRepository,
    private val analytics: NetworkMonitor,
    private val incidentRepository: IncidentTimelineRepository,
    private val apiService: ApiService,
    private val featureFlags: RuntimeBehaviour,
) : ViewModel() {

    /**
     * Starts with only the incident uuid set; source, serverId and isAiEnabled stay at the
     * LorneTixActionsState defaults until the init coroutine fills them in.
     */
    internal val _uiState = MutableStateFlow(
        LorneTixActionsState(
            incidentUuid = args.incidentUuid,
        )
    )
    val uiState: StateFlow<LorneTixActionsState> = _uiState

    /**
     * Kept apart from uiState.text so the field's selection survives; only punctuation and summary
     * results replace it, each with the cursor at the end.
     */
    private val _summaryState = mutableStateOf(TextFieldValue())
    val summaryState: State<TextFieldValue> = _summaryState

    /**
     * Set to OneShot(true) only after the updater's closeIncident call returns.
     */
    val closedEvent = MutableLiveData<OneShot<Boolean>>()

    init {
        // Tracked once per view model instance, before any loading starts.
        analytics.trackScreen("screen_ai_incident_close")

        viewModelScope.launch {
            // firstOrNull takes only the first emission; an empty flow gives null, which leaves
            // source as NONE and serverId as null.
            val incident = incidentRepository.getByUuid(args.incidentUuid).firstOrNull()

            val isAIEnabled = featureFlags.isFeatureEnabled(AnalyticsDefaults.AI_CORRECTIVE_ACTION)

            _uiState.update {
                it.copy(
                    source = incident?.priority ?: IncidentSource.NONE,
                    serverId = incident?.serverId,
                    isAiEnabled = isAIEnabled
                )
            }

            // Generation must follow the state update, because generateCorrectiveAction reads
            // serverId from uiState and returns early if it is still null.
            if (isAIEnabled) {
                generateCorrectiveAction()
            }
        }
    }

    fun checkPunctuation() {
        viewModelScope.launch {
            // Clears any earlier error and marks the check as busy before the request goes out.
            _uiState.update { it.copy(isCheckingPunctuation = true, hasPunctuationError = false) }

            try {
                // Trimmed before sending; a null text is sent as a null field in the body.
                val originalText = _uiState.value.text?.trim()
                val bodyCheckPunctuation = CheckPunctuationApiModel(originalText)
                val url = apiService.baseUrl + "/v1/gpt/punctuation"

                val checkPunctuationCall =
                    apiService.checkPunctuation(
                        url,
                        bodyCheckPunctuation
                    )

                val punctuationResult = checkPunctuationCall.body()?.data

                val correctedText = punctuationResult?.text

                // Success needs both a successful response and non-null corrected text; a
                // successful response with no data takes the failure branch.
                if (checkPunctuationCall.isSuccessful && correctedText != null) {
                    Timber.d("Check punctuation success ${checkPunctuationCall.body()}")
                    _uiState.update {
                        it.copy(
                            text = correctedText,
                            isCheckingPunctuation = false,
                            hasPunctuationError = false,
                        )
                    }

                    // The selection collapses at the end of the text: for "Fixed the valve." (16
                    // characters) the cursor sits at 16.
                    _summaryState.value = TextFieldValue(
                        text = correctedText,
                        selection = TextRange(correctedText.length)
                    )

                } else {
                    Timber.i("Check punctuation failed ${checkPunctuationCall.errorBody()}")
                    _uiState.update { it.copy(isCheckingPunctuation = false, hasPunctuationError = true) }
                }
            } catch (e: Exception) {
                Timber.e(e, "Check punctuation error")
                _uiState.update { it.copy(isCheckingPunctuation = false, hasPunctuationError = true) }
            }
        }
    }

    fun closeIncident() {
        viewModelScope.launch {
            val text = _uiState.value.text?.trim()
            // Null or blank text gives no corrective action: "   " trims to "" and the builder is
            // null, while media builders are still passed.
            val builder = if (text.isNullOrBlank()) {
                null
            } else {
                IncidentCorrectiveActionBuilderModel(
                    isAIGenerated = _uiState.value.aiGenerated,
                    actionText = text,
                    type = IncidentAction.ADD
                )
            }

            // One content builder per media item, in list order, copying each item's fields and
            // using mediaType.value as the mime type.
            val contentBuilders = _uiState.value.mediaItems.map {
                IncidentContentBuilderModel(
                    filePath = it.path,
                    uuid = it.uuid,
                    beforeUuid = it.beforeUUID,
                    type = it.type,
                    action = it.action,
                    mimeType = it.mediaType.value,
                    capturedDate = it.capturedDate,
                    captured = it.captured,
                    starred = it.isMediaStarred
                )
            }

            // The launch suspends here; if this call throws, neither the analytics event nor
            // closedEvent is sent.
            incidentUpdater.closeIncident(
                incidentUuid = _uiState.value.incidentUuid,
                builder = builder,
                contentBuilders = contentBuilders,
            )

            analytics.trackEvent(
                "ai_incident_closed"
            )

            closedEvent.value = OneShot(true)
        }
    }

    fun generateCorrectiveAction() {
        viewModelScope.launch {
            // Returns without touching any flag when the incident has no server id, so an incident
            // that failed to load shows no progress or error.
            val serverId = _uiState.value.serverId ?: return@launch
            _uiState.update { it.copy(isGeneratingSummary = true, hasSummaryError = false) }

            try {
                // Joins the app-level locales as a comma-separated tag list such as "de-DE,fr";
                // the list is empty when the app follows the system locale, and "en" is used
                // instead.
                val languageTag = AppCompatDelegate.getApplicationLocales().toLanguageTags()
                val safeLanguage = languageTag.ifBlank { "en" }
                val url = apiService.baseUrl + "/v1/gpt/incident/summary/" + serverId

                val generateSummaryCall =
                    apiService.getAiSummary(
                        url,
                        AISummaryResponseFormat.PLAIN_TEXT,
                        safeLanguage
                    )
                // The summary is trimmed; an all-whitespace summary becomes "" and still counts as
                // a success.
                val summaryResult = generateSummaryCall.body()?.data?.trim()

                if (generateSummaryCall.isSuccessful && summaryResult != null) {
                    Timber.d("Generate incident summary success ${generateSummaryCall.body()}")

                    _summaryState.value = TextFieldValue(
                        text = summaryResult,
                        selection = TextRange(summaryResult.length)
                    )

                    // A new summary clears both feedback flags, so neither feedback choice shows
                    // as selected for the fresh text.
                    _uiState.update {
                        it.copy(
                            text = summaryResult,
                            isGeneratingSummary = false,
                            hasSummaryError = false,
                            aiGenerated = true,
                            isSendingPositiveFeedback = false,
                            isSendingNegativeFeedback = false,
                        )
                    }
                } else {
                    Timber.i("Generate incident summary failed ${generateSummaryCall.errorBody()}")
                    _uiState.update {
                        it.copy(isGeneratingSummary = false, hasSummaryError = true)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Generate incident summary error")
                _uiState.update {
                    it.copy(isGeneratingSummary = false, hasSummaryError = true)
                }
            }
        }
    }

    /**
     * Clears the files one after another inside a single coroutine, passing each model's id and
     * path.
     */
    fun removeUnusedMediaFiles(unusedFiles: ArrayList<LorneTixUIModel>) {
        viewModelScope.launch {
            unusedFiles.forEach { mediaCleaner.clearMedia(it.id, it.path) }
        }
    }

    /**
     * Routes to one of two private senders that differ only in the feedback flag and which state
     * flag they set.
     */
    fun onUserFeedback(isPositive: Boolean) {
        if (isPositive) {
            sendPositiveFeedback()
        } else {
            sendNegativeFeedback()
        }
    }

    /**
     * Marks negative as chosen and clears positive up front, so at most one choice shows as active
     * while the request runs.
     */
    private fun sendNegativeFeedback() {
        viewModelScope.launch {
            _uiState.update { it.copy(isSendingPositiveFeedback = false, isSendingNegativeFeedback = true) }

            try {
                val originalText = _uiState.value.text
                // The current text goes in the code field; prompt and completion are left null,
                // and the fixed tag groups this feedback under incident summaries.
                val negativeFeedbackBody =
                    FeedbackApiModel(
                        prompt = null,
                        completion = null,
                        code = originalText,
                        tag = "incident_summary",
                        isFeedbackPositive = false
                    )

                val url = apiService.baseUrl + "/v1/gpt/feedback"
                val sendNegativeFeedbackCall =
                    apiService.postFeedback(
                        url,
                        negativeFeedbackBody
                    )

                // On success the flags are left as they are, so the choice stays shown; only
                // failure or an exception clears both.
                if (sendNegativeFeedbackCall.isSuccessful) {
                    Timber.d("SendNegativeFeedback success ${sendNegativeFeedbackCall.body()}")
                } else {
                    Timber.i("SendNegativeFeedback failed ${sendNegativeFeedbackCall.errorBody()}")
                    _uiState.update {
                        it.copy(isSendingPositiveFeedback = false, isSendingNegativeFeedback = false)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "SendNegativeFeedback error")
                _uiState.update {
                    it.copy(isSendingPositiveFeedback = false, isSendingNegativeFeedback = false)
                }
            }
        }
    }

    /**
     * Mirrors sendNegativeFeedback with the positive flag set and isFeedbackPositive true.
     */
    private fun sendPositiveFeedback() {
        viewModelScope.launch {
            _uiState.update { it.copy(isSendingPositiveFeedback = true, isSendingNegativeFeedback = false) }

            try {
                val originalText = _uiState.value.text
                val positiveFeedbackBody =
                    FeedbackApiModel(
                        prompt = null,
                        completion = null,
                        code = originalText,
                        tag = "incident_summary",
                        isFeedbackPositive = true
                    )

                val url = apiService.baseUrl + "/v1/gpt/feedback"
                val sendPositiveFeedbackCall =
                    apiService.postFeedback(
                        url,
                        positiveFeedbackBody
                    )

                // As with negative feedback, success keeps the selection, while failure below
                // resets both flags so the user can choose again.
                if (sendPositiveFeedbackCall.isSuccessful) {
                    Timber.d("SendPositiveFeedback success ${sendPositiveFeedbackCall.body()}")
                } else {

                    Timber.i("SendPositiveFeedback failed ${sendPositiveFeedbackCall.errorBody()}")
                    _uiState.update {
                        it.copy(isSendingPositiveFeedback = false, isSendingNegativeFeedback = false)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "SendPositiveFeedback error")
                _uiState.update {
                    it.copy(isSendingPositiveFeedback = false, isSendingNegativeFeedback = false)
                }
            }
        }
    }
}
