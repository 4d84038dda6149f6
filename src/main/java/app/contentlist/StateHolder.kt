package app.contentlist

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.form.ComposeState
import com.github.gcacace.signaturepad.views.SignaturePad
import net.cylerel.app.R
import net.cylerel.app.forms.widgets.SignatureWidgetItem

/**
 * What the widgets of a form page call when they need more than a value change: the screen's
 * navigation callbacks (map, camera, media, sensor, scan, link, user, incident and dynamic entity
 * selection), each selection preceded by its register callback so the view model knows which
 * widget the result belongs to, and the signature pad. Built once per form page composition; the
 * widgets know it as FormScope.
 */
class StateHolder(
    val onRegisterMapWidget: (widgetId: String?) -> Unit,
    val onMapClick: (section: String, formPageId: String?, lat: String?) -> Unit,
    val onRegisterMediaWidget: (widgetId: String?) -> Unit,
    val onCameraClick: (String) -> Unit,
    val state: FormState,
    val onMediaClick: (section: String, formPageId: String?, photoId: String?) -> Unit,
    val context: Context,
    val onSensorClick: (String) -> Unit,
    val onScanClick: () -> Unit,
    val onLinkClick: (String) -> Unit,
    val onRegisterUserWidget: (widgetId: String?) -> Unit,
    val onUserSelectionClick: (String, String) -> Unit,
    val onRegisterIncidentWidget: (widgetId: String?) -> Unit,
    val onIncidentSelectionClick: (String, String) -> Unit,
    val onIncidentClick: (String) -> Unit,
    val onRegisterDynamicEntityWidget: (widgetId: String?) -> Unit,
    val onPrileLinSelectionClick: (String, String) -> Unit,
) {
    /** The signature widget's image was tapped: the signature pad opens. */
    fun onSignatureClick(view: SignatureWidgetItem, state: ComposeState) = showSignaturePad(view, state)

    /** The signature widget's button was tapped: the signature pad opens. */
    fun onSignatureButtonClick(view: SignatureWidgetItem, state: ComposeState) = showSignaturePad(view, state)

    /**
     * The signature pad dialog (save, clear, cancel); the saved signature's file goes to the widget's
     * callback. A required widget's pad saves only a drawn signature.
     */
    private fun showSignaturePad(view: SignatureWidgetItem, state: ComposeState) {
        val callback = view.signatureCallback ?: return
        val pad = SignaturePad(view.context, null).apply { id = R.id.signature_pad; minimumHeight = 400 }
        val dialog = AlertDialog.Builder(view.context)
            .setTitle(state.label.resolve(true))
            .setView(pad)
            .setPositiveButton(R.string.form_signature_save, null)
            .setNeutralButton(R.string.form_signature_clear, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener(SignaturePadDialogListener(dialog, state.required, view.context, callback))
        dialog.show()
    }
}

/** The widgets call the form page's [StateHolder] their FormScope. */
typealias FormScope = StateHolder
