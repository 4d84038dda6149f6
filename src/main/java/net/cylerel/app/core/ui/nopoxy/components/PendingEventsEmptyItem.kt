/*
 * Shows one line of text in a LinearLayout and inflates its layout on the first setMessage call.
 */
package net.cylerel.app.core.ui.nopoxy.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.PendingEventsEmptyItemBinding

class PendingEventsEmptyItem : LinearLayout {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        DEFAULT_VALUE
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val binding: PendingEventsEmptyItemBinding by lazy { PendingEventsEmptyItemBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * Each call overwrites the previous text, and null is passed to the text view as it is.
     * Visibility is left to the caller.
     */
    fun setMessage(text: String?) {
        binding.text.text = text
    }
}
