package app.contentlist

import android.widget.Button
import com.github.gcacace.signaturepad.views.SignaturePad

/**
 * Enables the signature dialog's clear button once something is drawn, and its save button too
 * when a signature is required; clearing the pad disables them again.
 */
internal class SignedStateListener(
    private val save: Button,
    private val clear: Button,
    private val requireSignature: Boolean,
) : SignaturePad.OnSignedListener {
    override fun onStartSigning() = Unit

    override fun onSigned() {
        clear.isEnabled = true
        if (requireSignature) save.isEnabled = true
    }

    override fun onClear() {
        clear.isEnabled = false
        if (requireSignature) save.isEnabled = false
    }
}
