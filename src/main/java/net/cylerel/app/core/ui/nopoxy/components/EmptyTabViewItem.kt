/*
 * Shows a title and an optional subtitle, and inflates its layout lazily on the first
 * setTitleAndSubtitle call.
 */
package net.cylerel.app.core.ui.nopoxy.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.EmptyTabViewItemBinding

class EmptyTabViewItem : LinearLayout {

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

    private val binding: EmptyTabViewItemBinding by lazy { EmptyTabViewItemBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * A null, empty or whitespace-only subtitle is still written to its text view, but the view is
     * set GONE so the title stands alone. Any other subtitle makes it VISIBLE again, which matters
     * when the view is reused.
     */
    fun setTitleAndSubtitle(title: String?, subtitle: String?) {
        binding.title.text = title
        binding.subtitle.text = subtitle

        if (!subtitle.isNullOrBlank()) {
            binding.subtitle.visibility = View.VISIBLE
        } else {
            binding.subtitle.visibility = View.GONE
        }
    }
}
