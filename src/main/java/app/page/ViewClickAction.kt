package app.page

import android.view.View
import com.github.gcacace.signaturepad.views.SignaturePad

/**
 * A click action on a view of a form page, by kind: 2 clears the signature pad it holds; other
 * kinds do nothing (no other kind is used).
 */
class ViewClickAction(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (target as? SignaturePad)?.clear()
            else -> Unit
        }
    }
}
