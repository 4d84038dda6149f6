package app.contentlist

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import com.github.gcacace.signaturepad.views.SignaturePad
import java.io.File
import java.util.UUID
import timber.log.Timber

/**
 * Save button of the signature pad dialog: writes the drawn signature to a PNG file in the app's
 * files (folder "signatures"), tells the callback its path and closes the dialog. With a signature
 * required, an empty pad is not saved.
 */
internal class SignatureSaveListener(
    private val requireSignature: Boolean,
    private val pad: SignaturePad?,
    private val context: Context,
    private val callback: SignatureCallback,
    private val dialog: DialogInterface,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val pad = pad ?: return
        if (requireSignature && pad.isEmpty) return
        val dir = File(context.filesDir, "signatures").apply { mkdirs() }
        val file = File(dir, "${UUID.randomUUID()}.png")
        try {
            file.outputStream().use { pad.signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            callback.onSignatureSaved(file.absolutePath)
        } catch (e: Exception) {
            Timber.e(e, "Cannot save the signature")
            return
        }
        dialog.dismiss()
    }
}
