package styling

import android.content.Context
import android.widget.TextView

/**
 * Shows a widget's title, with its description (when there is one) on the line below it.
 */
fun TextView.applyStyle(context: Context, title: String?, description: String?) {
    text = if (description.isNullOrBlank()) title.orEmpty() else "${title.orEmpty()}\n$description"
}
