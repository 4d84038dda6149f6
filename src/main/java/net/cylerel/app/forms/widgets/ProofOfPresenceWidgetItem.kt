/*
 * Shows a proof-of-presence form entry. Each bind builds a new adapter, attaches it to binding.b
 * through setupAdapter, fills it with SensorItemsBuilder items for the given sensors, state and
 * listener, and then colours the title by state.status.
 */
package net.cylerel.app.forms.widgets

import adapter.setupAdapter
import databinding.CommentSelectRef
import factory.ItemAdapterFactory
import app.contentlist.FormScope
import listeners.SensorItemsBuilder
import app.form.ComposeState as FormWidgetItemDomainModel
import model.PopSensorDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import styling.applyStyle
import theme.resolveColor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class ProofOfPresenceWidgetItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CommentSelectRef by lazy {
        CommentSelectRef.inflate(
            LayoutInflater.from(context), this@ProofOfPresenceWidgetItem
        )
    }

    /**
     * Keeps the adapter from the latest bind; the instance created here is replaced on the first
     * bind.
     */
    private var adapter = ItemAdapterFactory.create()

    fun bind(state: FormWidgetItemDomainModel, popSensors: List<PopSensorDomainModel>, listener: FormScope) {
        // A new adapter per bind means no items from an earlier bind carry over.
        val sensorAdapter = ItemAdapterFactory.create()
        binding.b.apply {
            setupAdapter(sensorAdapter)
            setHasFixedSize(false)
        }
        adapter = sensorAdapter
        sensorAdapter.items(SensorItemsBuilder(popSensors, state, listener))

        binding.c.setTextColor(context.resolveColor(R.attr.textColorPrimary))
        binding.c.applyStyle(context, state.title.resolve(true), state.description)

        // Status changes only the title colour; the sensor items receive the state through
        // SensorItemsBuilder instead.
        when (state.status) {
            WidgetStatus.INPUT_ERROR -> {
                binding.c.setTextColor(context.resolveColor(R.attr.colorErrorAccent))
            }

            WidgetStatus.DISABLED,
            WidgetStatus.COMPLETED -> {
                binding.c.setTextColor(context.resolveColor(R.attr.textColorSecondary))
            }

            else -> {}
        }
    }
}
