// Renamed names (not the app's own classes; see stubs/NAMES.md): the incidents to review row
// (IncidentsToReviewItem) builds its stacked bar with MPAndroidChart (stand-in in
// stubs/com/github/mikephil/charting): a_2 is BarData, b_2(label, entries) a BarDataSet, its `a`
// the colours, k() the data's notifyDataChanged.
package a6

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

typealias a_2 = BarData

fun b_2(label: String, entries: List<BarEntry>): BarDataSet = BarDataSet(entries, label)

var BarDataSet.a: List<Int>
    get() = colors
    set(value) { colors = value }

fun BarData.k() = notifyDataChanged()
