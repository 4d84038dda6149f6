/*
 * Holds a layout that takes no data. The only thing in it is the lazy binding, so nothing is
 * inflated into the view until initBinding is called.
 */
package net.cylerel.app.core.ui.nopoxy.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.EmptyViewBinding

class EmptyView : LinearLayout {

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

    private val binding: EmptyViewBinding by lazy { EmptyViewBinding.inflate(LayoutInflater.from(context), this) }

    // touching the lazy binding inflates the layout
    fun initBinding() {
        // Reading the property is enough and the result is discarded. Calling it again does not
        // inflate a second time.
        binding
    }
}
