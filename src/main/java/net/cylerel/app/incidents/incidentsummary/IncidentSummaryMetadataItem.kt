package net.cylerel.app.incidents.incidentsummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.IncidentMetadataBinding

class IncidentSummaryMetadataItem : LinearLayout {

    /**
     * The layout is inflated at construction and is attached to
     * this view.
     */
    private val binding = IncidentMetadataBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

}
