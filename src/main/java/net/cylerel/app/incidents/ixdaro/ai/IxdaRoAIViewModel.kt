package net.cylerel.app.incidents.ixdaro.ai

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incidents.ui2.LorneTixState
import app.network.api.ApiClientProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import timber.log.Timber

/**
 * The AI incident report (IxdaRoAIDestination): the person tells what happened and adds media;
 * [generate] asks the backend's AI service (`$baseUrl/v1/gpt/incident`, as the close screen's AI
 * corrective action asks `$baseUrl/v1/gpt/...`) to write the incident from the text. Its answer
 * ([generated]) opens the report form, filled, where the incident is checked and made.
 */
class IxdaRoAIViewModel(private val apiClientProvider: ApiClientProvider) : ViewModel() {

    val uiState = MutableStateFlow(LorneTixState())

    /** The text field's value (kept apart from the state so the cursor stays where it is). */
    val text = mutableStateOf(TextFieldValue())

    /** The incident the backend wrote, once it answered. */
    val generated = MutableStateFlow<IncidentGenerationApiModel?>(null)

    fun updateText(value: TextFieldValue) {
        text.value = value
        uiState.update { it.copy(text = value.text) }
    }

    fun addMedia(media: List<LorneTixActionUIModel>) {
        uiState.update { it.copy(mediaList = it.mediaList + media) }
    }

    fun removeMedia(media: LorneTixActionUIModel) {
        uiState.update { it.copy(mediaList = it.mediaList - media) }
    }

    fun errorShown() {
        uiState.update { it.copy(hasError = false) }
    }

    /** Drops what was written and added (the person discarded the report). */
    fun discard() {
        text.value = TextFieldValue()
        uiState.value = LorneTixState()
    }

    fun generate() {
        val current = uiState.value
        if (!current.isSendEnabled) return
        uiState.update { it.copy(isLoading = true, hasError = false) }
        viewModelScope.launch {
            val incident = try {
                val response = apiClientProvider.client.api.generateIncident(
                    "${apiClientProvider.baseUrl}/v1/gpt/incident",
                    IncidentGenerationParamsApiModel(current.text.trim()),
                )
                if (response.isSuccessful) response.body()?.data else null
            } catch (e: Exception) {
                Timber.e(e, "Generate incident error")
                null
            }
            uiState.update { it.copy(isLoading = false, hasError = incident == null) }
            generated.value = incident
        }
    }
}
