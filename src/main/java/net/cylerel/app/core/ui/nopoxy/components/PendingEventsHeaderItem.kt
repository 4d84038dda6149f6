/*
 * Shows a single title in a row whose layout is inflated and added to this LinearLayout the first
 * time setTitle runs.
 */
package net.cylerel.app.core.ui.nopoxy.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.PendingEventsHeaderItemBinding

class PendingEventsHeaderItem : LinearLayout {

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

    private val binding: PendingEventsHeaderItemBinding by lazy { PendingEventsHeaderItemBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * The title is the only state. A new call replaces it, and a null title reaches the text view
     * unchanged.
     */
    fun setTitle(title: String?){
        binding.title.text = title
    }
}
