// Renamed names (see stubs/NAMES.md): the axis settings IncidentsToReviewItem makes under R8's
// names, on MPAndroidChart's AxisBase (stand-in): s, t, u draw the grid lines, the axis line and
// the labels; i the axis line's colour; g() starts the axis at 0, f(max) ends it at max.
package net.cylerel.app.home.feed

import com.github.mikephil.charting.components.AxisBase

var AxisBase.s: Boolean
    get() = drawGridLines
    set(value) { drawGridLines = value }

var AxisBase.t: Boolean
    get() = drawAxisLine
    set(value) { drawAxisLine = value }

var AxisBase.u: Boolean
    get() = drawLabels
    set(value) { drawLabels = value }

var AxisBase.i: Int
    get() = axisLineColor
    set(value) { axisLineColor = value }

fun AxisBase.g() { axisMinimum = 0f }

fun AxisBase.f(max: Float) { axisMaximum = max }
