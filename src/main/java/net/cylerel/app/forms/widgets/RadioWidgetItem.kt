/*
 * Shows a single-choice form entry whose radio buttons are rebuilt on every bind. The container
 * binding.b is emptied, and one button per option in state.options is inflated, given its id,
 * touch listener, colours and checked state, and then added. The checked state comes from parsing
 * the first translation's original, and state.status styles both each button and the title. A View
 * holds one touch listener, so calling configureTouch after bind replaces the
 * RadioOptionTouchListener on each button, and unbind clears whichever is set.
 */
package net.cylerel.app.forms.widgets

import model.itemId
import answers.CheckState
import databinding.RemoveFormRef
import app.contentlist.FormConditions
import listeners.RadioOptionTouchListener
import app.form.ComposeState as FormWidgetItemDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import styling.applyStyle
import theme.resolveColor
import timber.log.Timber

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.children

class RadioWidgetItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: RemoveFormRef by lazy {
        RemoveFormRef.inflate(
            LayoutInflater.from(context),
            this@RadioWidgetItem
        )
    }

    /**
     * Returning true for ACTION_UP consumes the release, so the view's own click handling never
     * sees it; other actions return false and pass through. It covers only the children present at
     * call time, so buttons from a later bind are not affected.
     */
    fun configureTouch() {
        binding.b.children.forEach { view ->
            view.setOnTouchListener { _, motionEvent ->
                (motionEvent.action == MotionEvent.ACTION_UP)
            }
        }
    }

    fun bind(state: FormWidgetItemDomainModel, onValueChanged: (String, String) -> Unit) {
        val localizedInitial = state.translations.firstOrNull()?.original

        binding.d.setTextColor(context.resolveColor(R.attr.textColorPrimary))
        binding.d.applyStyle(context, state.title.resolve(true), state.description)

        val originalPrompt = FormConditions.formatCompletion(state)
        binding.c.text = originalPrompt
        binding.c.visibility = if (state.isVisible) VISIBLE else GONE

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val radioButtonContainer = binding.b
        // Emptying the container first keeps repeated binds from stacking duplicate buttons.
        radioButtonContainer.removeAllViews()

        state.options.forEach { option ->
            inflater.inflate(R.layout.form_radio_button_item, radioButtonContainer, false).also {
                view ->
                with(view as RadioButton) {
                    text = option.title.resolve(true)
                    id = option.itemId.toInt()

                    setOnTouchListener(
                        RadioOptionTouchListener(
                            widget = this,
                            state = state,
                            option = option,
                            binding = binding,
                            onValueChanged = onValueChanged,
                        )
                    )

                    buttonTintList =
                        ColorStateList.valueOf(context.resolveColor(R.attr.colorRadioAccent))
                    setTextColor(context.resolveColor(R.attr.textColorPrimary))

                    isEnabled = true
                    // Parsed once per option from the same input, so every option compares against
                    // the same pair.
                    val checkedValue = FormConditions.parseCheckedValue(localizedInitial ?: "")
                    // Example: a pair of option A's uuid and CHECKED checks A and leaves the rest
                    // unchecked; the same uuid with any other CheckState checks none.
                    isChecked = if (option.uuid == checkedValue.first) {
                        checkedValue.second == CheckState.CHECKED
                    } else {
                        false
                    }
                    Timber.d("${option.uuid} checked: $isChecked for answer: $checkedValue")

                    // Per-button styling: an error only changes the tint, while disabled and
                    // completed also grey the text and disable the button.
                    when (state.status) {
                        WidgetStatus.INPUT_ERROR -> {
                            buttonTintList =
                                ColorStateList.valueOf(context.resolveColor(R.attr.colorErrorAccent))
                        }

                        WidgetStatus.DISABLED, WidgetStatus.COMPLETED -> {
                            buttonTintList =
                                ColorStateList.valueOf(context.resolveColor(R.attr.textColorSecondary))
                            setTextColor(context.resolveColor(R.attr.textColorSecondary))
                            isEnabled = false
                        }

                        else -> {}
                    }
                }

                radioButtonContainer.addView(view)
            }
        }

        // After all buttons are added, the title follows the same status rules.
        when (state.status) {
            WidgetStatus.INPUT_ERROR -> {
                binding.d.setTextColor(context.resolveColor(R.attr.colorErrorAccent))
            }

            WidgetStatus.DISABLED,
            WidgetStatus.COMPLETED -> {
                binding.d.setTextColor(context.resolveColor(R.attr.textColorSecondary))
            }

            else -> {}
        }
    }

    /** Drops the options' touch listeners, so a released view no longer reports picks. */
    fun unbind() {
        // Only the children currently in binding.b are cleared; buttons removed by an earlier bind
        // are not touched.
        binding.b.children.forEach { it.setOnTouchListener(null) }
    }
}
