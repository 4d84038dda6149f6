package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import app.form.ComposeState
import app.form.FormWidgetItemDomainModel
import databinding.RadioWidgetBinding

/**
 * Picks a radio option when the finger lifts from it: the widget's value becomes the option's
 * uuid; lifting from the option already picked takes the answer back. The touch is consumed, so
 * the button does not toggle itself.
 */
class RadioOptionTouchListener(
    private val widget: RadioButton,
    private val state: ComposeState,
    private val option: FormWidgetItemDomainModel,
    private val binding: RadioWidgetBinding,
    private val onValueChanged: (String, String) -> Unit,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action != MotionEvent.ACTION_UP || !widget.isEnabled) return true
        if (widget.isChecked) {
            widget.isChecked = false
            onValueChanged(state.uuid, "")
        } else {
            for (i in 0 until binding.b.childCount) (binding.b.getChildAt(i) as? RadioButton)?.isChecked = false
            widget.isChecked = true
            onValueChanged(state.uuid, option.uuid)
        }
        return true
    }
}
