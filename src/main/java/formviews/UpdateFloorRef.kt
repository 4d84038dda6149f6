package formviews

import app.contentlist.SignatureCallback
import app.form.ComposeState

/** Takes the file a signature was saved to as the signature widget's value. */
class UpdateFloorRef(
    private val state: ComposeState,
    private val onValueChanged: (key: String, value: String) -> Unit,
) : SignatureCallback {
    override fun onSignatureSaved(path: String) {
        onValueChanged(state.key, path)
    }
}
