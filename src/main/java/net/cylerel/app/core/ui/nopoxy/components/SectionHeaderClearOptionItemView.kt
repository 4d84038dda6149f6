/*
 * Shows a title next to a clickable option label. One call on a lazily inflated binding sets the
 * label's text, its visibility and its click action together.
 */
package net.cylerel.app.core.ui.nopoxy.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.SectionHeaderClearOptionItemViewBinding

class SectionHeaderClearOptionItemView : LinearLayout {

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

    private val binding: SectionHeaderClearOptionItemViewBinding by lazy { SectionHeaderClearOptionItemViewBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * When showOption is true, the label becomes VISIBLE and its click listener is replaced with
     * one that calls onOptionClick. When it is false, the label becomes INVISIBLE, which keeps its
     * space in the layout, and the existing listener is not touched.
     */
    fun setHeaderWithOption(onOptionClick: () -> Unit, headerTitle:String?, optionTitle: String?, showOption: Boolean){
        binding.header.text = headerTitle
        binding.clearOption.text = optionTitle
        if (showOption){
            binding.clearOption.visibility = View.VISIBLE
            binding.clearOption.setOnClickListener {
                onOptionClick()
            }
        }else{
            binding.clearOption.visibility = View.INVISIBLE
        }
    }
}
