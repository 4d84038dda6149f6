/*
 * Shows a numeric slider field on an IndicatorSeekBar. bind sets the label, range, tick layout and
 * starting progress from a ComposeState, attaches a ProgressListener that reports moves through
 * onValueChanged, and applies the field state; unbind detaches the listener. The listener is
 * created once and keeps the first state until unbind.
 */
package net.cylerel.app.forms.widgets

import databinding.SliderWidgetBinding
import app.form.ComposeState
import form.FormFieldState
import labels.TranslatedTextBinder
import themes.resolveColor
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kotlin.math.roundToInt

class SliderWidgetItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: ProgressListener? = null

    private val binding by lazy { SliderWidgetBinding.inflate(LayoutInflater.from(context), this) }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    fun unbind() {
        binding.seekBar.setOnSeekChangeListener(null)
        listener = null
    }

    fun bind(state: ComposeState, onValueChanged: (key: String, value: String) -> Unit) {
        if (listener == null) {
            listener = ProgressListener(state, onValueChanged)
        }

        val rawValue = state.translations.firstOrNull()?.original

        with(binding) {
            title.setTextColor(resolveColor(context, 2130968903))

            TranslatedTextBinder.bindLabel(
                title,
                context,
                state.label.resolve(true),
                state.hint
            )

            // Without bounds the range is 0 to 100 with step 1, which takes the two-tick branch
            // below.
            val min = state.min?.toFloat() ?: 0f

            seekBar.apply {
                isEnabled = true

                val max = state.max?.toFloat() ?: 100f
                val step = state.step ?: 1L

                setMax(max)
                setMin(min)

                // A step of 1 or less gives two ticks and sets U true. Larger steps give (max - min) /
                // step + 1 ticks, capped at 50; range 0 to 100 with step 10 gives 11.
                if (step <= 1L) {
                    tickCount = 2
                    U = true
                } else {
                    val totalTicks = ((max - min) / step).roundToInt() + 1
                    tickCount = if (totalTicks > 50) 50 else totalTicks
                    U = false
                }

                setOnSeekChangeListener(listener)

                // A value that does not parse, such as "x", falls back to min; a null value uses
                // min directly.
                val progressValue = if (rawValue != null) rawValue.toFloatOrNull() else min
                setProgress(progressValue ?: min)

                // Null or empty values report min rounded to a whole number, so a min of 2.6 sends
                // "3". Unparseable non-empty text sends nothing.
                if (rawValue.isNullOrEmpty()) {
                    onValueChanged(state.key, min.roundToInt().toString())
                }
            }

            // Only COMPLETED and DISABLED turn the bar off; other states keep it enabled from the
            // step above.
            when (state.fieldState) {

                FormFieldState.COMPLETED,
                FormFieldState.DISABLED -> {
                    seekBar.isEnabled = false

                    title.setTextColor(resolveColor(context, 2130968874))

                    // Repeats the progress from above, again using min when the value is missing
                    // or unparseable.
                    val toSetProgress = if (rawValue != null) rawValue.toFloatOrNull() ?: min else min
                    seekBar.setProgress(toSetProgress)
                }

                FormFieldState.INPUT_ERROR -> {
                    title.setTextColor(resolveColor(context, 2130968877))
                }

                else -> Unit
            }
        }
    }
}
