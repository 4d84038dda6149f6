package net.cylerel.app.core.ui.components.sensoraccordion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SensorAccordionBinding

/**
 * Accordion view holding an expandable list of sensor items.
 */
class SensorAccordion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is only inflated and added as a child of this view when binding is first read.
     */
    private val bindingLazy = lazy {
        SensorAccordionBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private val binding: SensorAccordionBinding get() = bindingLazy.value

    companion object {
        /**
         * The default xml style flags to be applied.
         */
        private const val DEFAULT_FLAGS = 0
    }
}
