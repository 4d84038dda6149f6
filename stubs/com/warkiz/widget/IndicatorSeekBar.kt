// Stand-in (not project code) for IndicatorSeekBar (com.warkiz.widget), which is not served here:
// a plain view holding a value between min and max, with the members the slider widget calls. It
// draws nothing; setting the progress tells the listener, as dragging the real bar does.
package com.warkiz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import kotlin.math.roundToInt
import seekbar.SeekChangeListener

class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var min = 0f
    private var max = 100f
    private var value = 0f
    private var listener: SeekChangeListener? = null

    /** The number of tick marks shown along the bar. */
    var tickCount: Int = 0

    /** Whether the bar moves continuously (true) or snaps to the ticks (false). */
    @JvmField
    var U: Boolean = true

    fun setMin(min: Float) {
        this.min = min
        value = value.coerceAtLeast(min)
    }

    fun setMax(max: Float) {
        this.max = max
        value = value.coerceAtMost(max)
    }

    fun getMin(): Float = min

    fun getMax(): Float = max

    fun setOnSeekChangeListener(listener: SeekChangeListener?) {
        this.listener = listener
    }

    /** Moves the bar (within min and max; snapped to the ticks when not continuous) and tells the listener. */
    fun setProgress(progress: Float) {
        var next = progress.coerceIn(min, maxOf(min, max))
        if (!U && tickCount > 1) {
            val step = (max - min) / (tickCount - 1)
            if (step > 0f) next = min + ((next - min) / step).roundToInt() * step
        }
        value = next
        listener?.onProgressChanged(this)
    }

    /** The progress as a whole number. */
    val progress: Int get() = value.roundToInt()

    fun getProgressFloat(): Float = value
}
