/*
 * Fills a row with a header, an optional secondary line and an optional icon, using a binding that
 * is inflated on first use.
 */
package net.cylerel.app.core.ui.nopoxy.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.EmptyItemViewBinding

class EmptyItemView : LinearLayout {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        DEFAULT_VALUE
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding: EmptyItemViewBinding by lazy { EmptyItemViewBinding.inflate(LayoutInflater.from(context), this) }

    /**
     * The secondary line shows only when it is not blank, so the default or whitespace hides it.
     * The icon is hidden first and shown again only when a resource id is passed, so a reused view
     * does not keep an icon from an earlier call.
     */
    fun showContent(headerText: String?, subText: String = "", icon: Int? = null) {
        binding.header.text = headerText
        binding.text.text = subText

        if (!subText.isBlank())
            binding.text.visibility = View.VISIBLE
        else
            binding.text.visibility = View.GONE

        binding.icon.visibility = View.GONE

        icon?.also {
            binding.icon.setImageResource(it)
            binding.icon.visibility = View.VISIBLE
        }
    }
}
