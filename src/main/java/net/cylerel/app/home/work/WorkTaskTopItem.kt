/*
 * Holds a fixed layout whose views are created on first use of the binding. refreshBinding
 * triggers that inflation without reading any view.
 */
package net.cylerel.app.home.work

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.WorkTaskTopItemBinding

class WorkTaskTopItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Reading binding again returns the same instance and does not inflate a second time.
     */
    private val binding: WorkTaskTopItemBinding by lazy { WorkTaskTopItemBinding.inflate(LayoutInflater.from(context), this) }

    fun refreshBinding() {
        // forces the lazy binding to be created
        binding
    }
}
