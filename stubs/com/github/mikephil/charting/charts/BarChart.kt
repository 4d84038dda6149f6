// Stand-in for MPAndroidChart's BarChart (the library is not served): a plain view that holds the
// settings and data it is given, with only the members the app calls. It draws nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

/**
 * Stores each setting and the data it is given but draws nothing, unlike MPAndroidChart's
 * BarChart, which renders bars.
 */
open class BarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Empty by default, unlike MPAndroidChart's non-empty default message.
     */
    @JvmField var noDataText: String = ""
    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var isDragEnabled = true
    @JvmField var touchEnabled = true
    @JvmField var scaleEnabled = true
    @JvmField var pinchZoom = false
    @JvmField var drawGridBackground = false
    @JvmField var fitBars = false
    var extraOffsets = FloatArray(4)
    var data: BarData? = null

    fun setNoDataText(text: String) { noDataText = text }
    fun setTouchEnabled(enabled: Boolean) { touchEnabled = enabled }
    fun setScaleEnabled(enabled: Boolean) { scaleEnabled = enabled }
    fun setPinchZoom(enabled: Boolean) { pinchZoom = enabled }
    fun setDrawGridBackground(enabled: Boolean) { drawGridBackground = enabled }
    fun setFitBars(enabled: Boolean) { fitBars = enabled }
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        extraOffsets = floatArrayOf(left, top, right, bottom)
    }
}
