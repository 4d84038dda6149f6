/*
 * Shows one numeric form entry. bind styles the title, loads the first translation's original as
 * the starting text, colours the frame by current focus and then by state.status, and reports each
 * edit through onValueChanged as the trimmed text keyed by state.uuid. The TextWatcher is built on
 * the first bind after creation or after unbind, and is then reused. It therefore keeps the state
 * and callback of that bind until unbind clears it. bind detaches the watcher while it writes the
 * text and reattaches it afterwards, so only later edits reach the callback.
 */
package net.cylerel.app.forms.widgets

import databinding.ApproveIncidentRef
import input.TextInputHelper
import app.forms.compose.NumericFocusListener
import model.FolderState
import app.form.ComposeState as FormWidgetItemDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import styling.applyStyle
import theme.resolveColor

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

class NumericWidgetItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent when first accessed, which happens in the first bind or
     * unbind call.
     */
    private val binding: ApproveIncidentRef by lazy {
        ApproveIncidentRef.inflate(
            LayoutInflater.from(context),
            this@NumericWidgetItem
        )
    }

    /**
     * Null before the first bind and after unbind; bind creates a watcher only in that case.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(state: FormWidgetItemDomainModel, onValueChanged: (String, String) -> Unit) {
        if (textWatcher == null) {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Uses the same 1024-character threshold as bind, so the visibility of
                    // binding.c follows each edit.
                    binding.c.visibility = if (binding.e.length() >= 1024) VISIBLE else GONE
                }
                override fun afterTextChanged(s: Editable?) {
                    // Runs after every change, deletions included, so clearing the text reports an
                    // empty string; typing " 12 " reports "12".
                    binding.e.text?.toString()?.let { onValueChanged(state.uuid, it.trim()) }
                }
            }
        }

        // Only the first translation counts; an empty list gives null, which becomes empty text
        // below.
        val localizedInitial = state.translations.firstOrNull()?.original

        binding.f.setTextColor(context.resolveColor(R.attr.textColorPrimary))
        binding.f.applyStyle(context, state.title.resolve(true), state.description)

        // Reset to enabled because an earlier DISABLED or COMPLETED bind on this view may have
        // turned it off.
        binding.e.isEnabled = true
        // Removing the watcher first keeps setText from firing afterTextChanged, which would
        // report the stored value as a user edit; it is added back after the hint colour.
        binding.e.removeTextChangedListener(textWatcher)
        // Shown once the input reaches 1024 characters.
        binding.c.visibility = if (binding.e.length() >= 1024) VISIBLE else GONE
        // The third argument is true only when there is no translation.
        TextInputHelper.setText(
            binding.e,
            localizedInitial ?: "",
            localizedInitial == null
        )
        binding.e.setHintTextColor(context.resolveColor(R.attr.textColorHint))
        binding.e.addTextChangedListener(textWatcher)
        // The frame is chosen from focus at bind time; the status branch below may override its
        // tint.
        if (binding.e.hasFocus()) {
            binding.b.background = ContextCompat.getDrawable(
                context, R.drawable.input_text_widget_background_selected
            )
            binding.b.backgroundTintList = ColorStateList.valueOf(context.resolveColor(R.attr.colorInputTextSelectedStroke))
        } else {
            binding.b.background = ContextCompat.getDrawable(
                context, R.drawable.input_text_widget_background
            )
            binding.b.backgroundTintList = ColorStateList.valueOf(context.resolveColor(R.attr.textColorSecondary))
        }
        // These defaults undo what an earlier error or disabled bind changed on the same view,
        // since each branch below sets only what it needs.
        binding.d.visibility = GONE
        binding.e.setTextColor(context.resolveColor(R.attr.textColorPrimary))
        binding.b.alpha = 1.0f

        when (state.status) {
            WidgetStatus.INPUT_ERROR -> {
                binding.e.onFocusChangeListener = null

                // The error tint replaces the focus-based tint set above, whether or not binding.e
                // has focus.
                binding.b.backgroundTintList = ColorStateList.valueOf(context.resolveColor(R.attr.colorErrorAccent))
                binding.e.setHintTextColor(context.resolveColor(R.attr.colorErrorAccent))
                binding.f.setTextColor(context.resolveColor(R.attr.colorErrorAccent))
                // binding.d shows only for the INVALID_NUMBER validation; other errors keep it
                // hidden.
                binding.d.visibility =
                    if (state.validation == FolderState.INVALID_NUMBER) VISIBLE else GONE
            }

            WidgetStatus.DISABLED,
            WidgetStatus.COMPLETED -> {
                // Disabled and completed entries are made read-only, dimmed to half alpha and left
                // without a focus listener.
                binding.e.isEnabled = false
                binding.e.onFocusChangeListener = null

                binding.b.backgroundTintList = ColorStateList.valueOf(context.resolveColor(R.attr.textColorSecondary))
                binding.b.alpha = 0.5f
                binding.f.setTextColor(context.resolveColor(R.attr.textColorSecondary))
                binding.e.setHintTextColor(context.resolveColor(R.attr.textColorSecondary))
                binding.e.setTextColor(context.resolveColor(R.attr.textColorSecondary))
            }

            else -> {
                // Every other status gets a fresh NumericFocusListener on each bind.
                binding.e.onFocusChangeListener = NumericFocusListener(
                    binding,
                    this@NumericWidgetItem
                )
            }
        }
    }

    /**
     * Clears both listeners and the watcher, so the next bind builds a watcher that captures its
     * own state and callback.
     */
    fun unbind() {
        binding.e.removeTextChangedListener(textWatcher)
        binding.e.onFocusChangeListener = null
        textWatcher = null
    }
}
