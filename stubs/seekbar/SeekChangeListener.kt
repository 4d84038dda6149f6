// Part of the IndicatorSeekBar stand-in (not project code): the listener the bar tells of each
// change of its progress.
package seekbar

import com.warkiz.widget.IndicatorSeekBar

interface SeekChangeListener {
    fun onProgressChanged(seekBar: IndicatorSeekBar?)
}
