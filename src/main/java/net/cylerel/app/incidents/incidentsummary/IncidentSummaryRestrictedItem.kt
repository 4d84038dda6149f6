/*
 * Shows a fixed restricted-content layout with no data to bind. Callers invoke bind to make the
 * lazily created layout inflate.
 */
package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.IncidentSummaryRestrictedBinding

class IncidentSummaryRestrictedItem : LinearLayout {

    /**
     * Not inflated until bind reads it.
     */
    private val binding by lazy { IncidentSummaryRestrictedBinding.inflate(LayoutInflater.from(context), this) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    /** Touches the lazy binding so the layout gets inflated. */
    fun bind() {
        binding
    }

}
