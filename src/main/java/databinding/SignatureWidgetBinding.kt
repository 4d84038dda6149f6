/*
 * Adds a signature widget's views to the given parent in code, in this order: title, image, then
 * button. The binding's root is that parent, not a view of its own.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView

/** The views of a signature widget: title, the signature image and the sign button. */
class SignatureWidgetBinding private constructor(
    val root: View,
    val title: TextView,
    val imageView: AppCompatImageView,
    val button: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SignatureWidgetBinding {
            val context = inflater.context
            FormWidgetViews.vertical(parent)
            val title = FormWidgetViews.text(context, parent)
            val image = AppCompatImageView(context).also { parent.addView(it, FormWidgetViews.matchWidth()) }
            // The button is added last and with the parent's default layout params, unlike the
            // image, which gets FormWidgetViews.matchWidth's params.
            val button = Button(context).also { parent.addView(it) }
            return SignatureWidgetBinding(parent, title, image, button)
        }
    }
}
