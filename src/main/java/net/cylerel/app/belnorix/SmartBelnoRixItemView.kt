/*
 * Wraps a SmartTaskFeedBinding layout in a LinearLayout and inflates it lazily, with this view as
 * the parent, the first time binding is read.
 */
package net.cylerel.app.belnorix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import binding.SmartTaskFeedBinding

class SmartBelnoRixItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding: SmartTaskFeedBinding by lazy {
        SmartTaskFeedBinding.inflate(LayoutInflater.from(context), this)
    }
}
