/*
 * Sets up the signature pad dialog inside onShow, because AlertDialog buttons can only be fetched
 * after the dialog is shown. The positive button saves through a SignatureSaveListener, and the
 * neutral button gets a ViewClickAction on the pad. A SignedStateListener receives both buttons
 * and the requirement flag.
 */
package app.contentlist

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.page.ViewClickAction
import com.github.gcacace.signaturepad.views.SignaturePad
import net.cylerel.app.R

/** Wires the positive and neutral buttons and the signed-state listener of the signature pad dialog. */
internal class SignaturePadDialogListener(
    private val dialog: AlertDialog,
    private val requireSignature: Boolean,
    private val context: Context,
    private val padCallback: SignatureCallback,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // findViewById may return null. The pad is then passed on as null and the signed listener
        // is skipped by the safe call below.
        val pad = dialog.findViewById<SignaturePad>(R.id.signature_pad)
        // Passing di lets the save listener act on the same dialog that was shown.
        val save = (di as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setOnClickListener(
                SignatureSaveListener(
                    requireSignature,
                    pad,
                    context,
                    padCallback,
                    di,
                ),
            )
        }
        val clear = di.getButton(DialogInterface.BUTTON_NEUTRAL).apply { setOnClickListener(ViewClickAction(pad, 2)) }
        // When a signature is required, saving starts disabled. The clear button always starts
        // disabled, whatever the flag.
        if (requireSignature) save.isEnabled = false
        clear.isEnabled = false
        pad?.setOnSignedListener(SignedStateListener(save, clear, requireSignature))
    }
}
