// Stand-in for MPAndroidChart's ValueFormatter (the library is not served): turns a chart value
// into its label text.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
