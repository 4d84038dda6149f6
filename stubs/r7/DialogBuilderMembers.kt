// R8-renamed members of r7.b_2 (Material's MaterialAlertDialogBuilder), as the fragments call them:
// p = setTitle, k = setPositiveButton, n = setNegativeButton, i = show; `a.f` is the message of the
// builder's params (AlertDialog.Builder's P.mMessage): set through setMessage.
package r7

import android.content.DialogInterface

fun b_2.p(title: CharSequence?): b_2 = setTitle(title)

fun b_2.k(textId: Int, listener: DialogInterface.OnClickListener?): b_2 = setPositiveButton(textId, listener)

fun b_2.n(textId: Int, listener: DialogInterface.OnClickListener?): b_2 = setNegativeButton(textId, listener)

fun b_2.i(): androidx.appcompat.app.AlertDialog = show()

/** The builder's params (`a`): setting the message `f` sets the dialog's message. */
val b_2.a: DialogParams get() = DialogParams(this)

class DialogParams(private val builder: b_2) {
    var f: CharSequence? = null
        set(value) {
            field = value
            builder.setMessage(value)
        }
}
