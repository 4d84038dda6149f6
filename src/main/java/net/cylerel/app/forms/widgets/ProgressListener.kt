/*
 * Forwards each seek bar progress change to the supplied callback, pairing the bound state's key
 * with the progress as a string.
 */
package net.cylerel.app.forms.widgets

import app.form.ComposeState
import seekbar.SeekChangeListener
import com.warkiz.widget.IndicatorSeekBar

class ProgressListener(
    private val state: ComposeState,
    private val onValueChanged: (key: String, value: String) -> Unit
) : SeekChangeListener {

    override fun onProgressChanged(seekBar: IndicatorSeekBar?) {
        onValueChanged.invoke(state.key, seekBar?.progress.toString())
    }
}
