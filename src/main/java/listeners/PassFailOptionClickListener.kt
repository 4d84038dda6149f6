package listeners

import android.view.View
import app.checkbox.CheckState
import app.contentlist.FormConditions
import app.core.translation.TranslatedStringModel

/**
 * Picks an option of a pass/fail widget: the widget's value becomes the option's uuid; clicking the
 * option already picked takes the answer back (an empty value).
 */
class PassFailOptionClickListener(
    private val translations: List<TranslatedStringModel>,
    private val onValueChanged: (String, String) -> Unit,
    private val widgetUuid: String,
    private val optionUuid: String?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val option = optionUuid ?: return
        val current = FormConditions.parseCheckedValue(translations.firstOrNull()?.original.orEmpty())
        val picked = current.first == option && current.second == CheckState.CHECKED
        onValueChanged(widgetUuid, if (picked) "" else option)
    }
}
