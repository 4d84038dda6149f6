// Stand-in for MPAndroidChart's HorizontalBarChart (the library is not served): the BarChart
// stand-in, holding what it is given, drawing nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet

open class HorizontalBarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BarChart(context, attrs, defStyleAttr)
