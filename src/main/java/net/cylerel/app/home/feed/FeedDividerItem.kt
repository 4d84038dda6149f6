/*
 * A home feed divider row that inflates its layout the first time it is used and shows a text
 * label between two lines.
 */
package net.cylerel.app.home.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.CreateTagRef

class FeedDividerItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CreateTagRef by lazy {
        CreateTagRef.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Setting a label also makes both lines visible, and nothing in this class hides them again.
     */
    fun setLabel(value: String) = binding.run {
        labelText.text = value
        line.visibility = View.VISIBLE
        endLine.visibility = View.VISIBLE
    }
}
