/*
 * Shows a rating form field. bind fills the title and rating bar from a ComposeState and wires a
 * RatingChangeListener that reports edits through onValueChanged, and unbind detaches it. A
 * missing stored value shows zero and is reported as "0". The field state then either disables the
 * bar or recolours the title.
 */
package net.cylerel.app.forms.widgets

import databinding.FormFieldRatingItemBinding
import app.form.ComposeState
import form.FormFieldState
import formviews.RatingChangeListener
import labels.TranslatedTextBinder
import themes.resolveColor
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kotlin.math.roundToInt

class RatingWidgetItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: RatingChangeListener? = null

    private val binding by lazy { FormFieldRatingItemBinding.inflate(LayoutInflater.from(context), this) }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun unbind() {
        binding.ratingBar.onRatingBarChangeListener = null
        listener = null
    }

    fun bind(state: ComposeState, onValueChanged: (key: String, value: String) -> Unit) {
        // The listener is built only when none is held, so it keeps the state and callback from
        // the first bind until unbind clears it.
        if (listener == null) {
            listener = RatingChangeListener(state, onValueChanged)
        }

        val rawValue = state.translations.firstOrNull()?.original

        with(binding) {
            title.setTextColor(resolveColor(context, 2130968903))

            TranslatedTextBinder.bindLabel(title, context, state.label.resolve(true), state.hint)

            ratingBar.apply {
                isEnabled = true
                onRatingBarChangeListener = listener

                val ratingValue = rawValue?.toFloatOrNull() ?: DEFAULT_VALUE.toFloat()
                rating = ratingValue

                // Only a null or empty value is reported. Unparseable text such as "abc" also
                // shows 0 but sends nothing.
                if (rawValue.isNullOrEmpty()) {
                    onValueChanged(state.key, DEFAULT_VALUE.toFloat().roundToInt().toString())
                }
            }

            // COMPLETED and DISABLED turn off the bar that was enabled above.
            when (state.fieldState) {

                FormFieldState.COMPLETED,
                FormFieldState.DISABLED -> {
                    ratingBar.isEnabled = false

                    title.setTextColor(resolveColor(context, 2130968874))
                }

                FormFieldState.INPUT_ERROR -> {
                    title.setTextColor(resolveColor(context, 2130968877))
                }

                else -> Unit
            }
        }
    }
}
