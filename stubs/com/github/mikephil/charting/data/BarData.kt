// Stand-in for MPAndroidChart's bar data classes (the library is not served): entries, data set
// and data hold the values, colours and settings they are given; nothing is drawn.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.ValueFormatter

class BarEntry(val x: Float, val yVals: FloatArray) {
    constructor(x: Float, y: Float) : this(x, floatArrayOf(y))

    /** A stacked entry at x 0. */
    constructor(yVals: FloatArray) : this(0f, yVals)

    /** The entry's value: the sum of its stacked values. */
    val y: Float get() = yVals.sum()
}

class BarDataSet(val entries: List<BarEntry>, val label: String) {
    var colors: List<Int> = emptyList()
    var yMin = 0f
    var yMax = 0f

    fun calcMinMax() {
        yMin = entries.minOfOrNull { it.y } ?: 0f
        yMax = entries.maxOfOrNull { it.y } ?: 0f
    }
}

class BarData(vararg sets: BarDataSet) {
    val dataSets: List<BarDataSet> = sets.toList()
    var barWidth = 0.85f
    @JvmField var valueFormatter: ValueFormatter? = null
    @JvmField var valueTextColor = 0

    fun setValueFormatter(formatter: ValueFormatter) { valueFormatter = formatter }
    fun setValueTextColor(color: Int) { valueTextColor = color }
    fun notifyDataChanged() = dataSets.forEach { it.calcMinMax() }
}
