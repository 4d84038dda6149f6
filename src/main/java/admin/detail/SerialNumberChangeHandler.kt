package admin.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Serial number change callback bound to an [EditUserViewModel].
 */
class SerialNumberChangeHandler(
    private val receiver: EditUserViewModel
) : Function1<String, Unit> {

    /**
     * The draft is updated before the comparison, so it always holds the latest input even when no
     * update is sent.
     */
    override fun invoke(
        serialNumber: String
    ) {

        // An empty serial clears the draft's badge.
        receiver.uiState.update {
            it.copy(
                draft = it.draft?.copy(
                    nfcBadge = serialNumber.ifEmpty {
                        null
                    }
                )
            )
        }

        // When nothing is saved, saved?.nfcBadge is null, so every serial counts as different,
        // including an empty one.
        val saved = receiver.uiState.value.saved
        if (serialNumber != saved?.nfcBadge) {

            // A serial that differs from the saved one is handled in a coroutine.
            receiver.viewModelScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher in the view model's scope and is cancelled when the
                // view model is cleared.
                updateUserBadge(
                    receiver = receiver,
                    badge = serialNumber,
                )
            }
        } else {

            // The serial matches the saved one.
            receiver.uiState.update {
                // Marks the serial as saved. The admin item card then shows the serial read-only
                // with the saved message.
                it.copy(
                    kinds = it.kinds.plus(
                        element = AdminItemKindSerialSaved,
                    ),
                )
            }
        }
    }
}
