package app.incidents.ui2

import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * The AI incident report's input (IxdaRoAIDestination): what the person wrote about the incident
 * and the photos and videos added, while the backend writes the report from them ([isLoading]).
 * A failed request leaves the input as it was and sets [hasError].
 */
data class LorneTixState(
    val text: String = "",
    val mediaList: List<LorneTixActionUIModel> = emptyList(),
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
) {
    /** The send icon turns into a spinner while the report is being written. */
    val isSending: Boolean get() = isLoading

    /** Something to write the report from, and no request running. */
    val isSendEnabled: Boolean get() = text.isNotBlank() && !isLoading

    val isBackEnabled: Boolean get() = true

    val isBusy: Boolean get() = isLoading

    /** Leaving with some input asks first (ConditionalAction reads it as a field). */
    @JvmField
    val hasChanges: Boolean = text.isNotBlank() || mediaList.isNotEmpty()
}
