package labels

import android.content.Context
import android.widget.TextView
import styling.applyStyle

/** Writes a widget's label (its resolved title) and hint into its title view. */
object TranslatedTextBinder {

    /** The hint, when there is one, goes on the line below the label. */
    fun bindLabel(view: TextView, context: Context, label: String?, hint: String?) {
        view.applyStyle(context, label, hint)
    }
}
