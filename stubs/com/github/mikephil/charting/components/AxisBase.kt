// Stand-in for MPAndroidChart's components (the library is not served): Description, Legend and
// the axes hold the settings the app gives them, with only the members it calls.
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
    var textColor = 0
}

class Description : ComponentBase()

class Legend : ComponentBase()

open class AxisBase : ComponentBase() {
    @JvmField var drawGridLines = true
    @JvmField var drawAxisLine = true
    @JvmField var drawLabels = true
    var axisLineColor = 0
    var granularity = 1f
    var axisMinimum = 0f
    var axisMaximum = 0f
    var valueFormatter: ValueFormatter? = null
    @JvmField var centerAxisLabels = false

    fun setDrawGridLines(enabled: Boolean) { drawGridLines = enabled }
    fun setDrawAxisLine(enabled: Boolean) { drawAxisLine = enabled }
    fun setDrawLabels(enabled: Boolean) { drawLabels = enabled }
    fun setCenterAxisLabels(enabled: Boolean) { centerAxisLabels = enabled }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase()
