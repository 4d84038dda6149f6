/*
 * Shows a form entry with up to four toggle buttons, filled by position from state.options and
 * hidden when an option is missing. bind sets labels and visibility first, then reshapes corners
 * according to which children of binding.h are visible, then wires click listeners with each
 * option's uuid. It resets every button to enabled, clickable and unchecked before restoring the
 * saved answer parsed from the first translation. Only after that does it apply state.status, so
 * the disabled branch sees the restored checked state.
 */
package net.cylerel.app.forms.widgets

import answers.CheckState
import databinding.CreateTagViewModel
import app.contentlist.FormConditions
import listeners.PassFailOptionClickListener
import model.FormOptionDomainModel
import app.form.ComposeState as FormWidgetItemDomainModel
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import styling.applyStyle
import theme.resolveColor
import timber.log.Timber

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton

class PassFailWidgetItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CreateTagViewModel by lazy {
        CreateTagViewModel.inflate(
            LayoutInflater.from(context),
            this@PassFailWidgetItem
        )
    }

    /**
     * Unchecks all four buttons but leaves enabled and clickable as they are, unlike the reset
     * inside bind.
     */
    fun clearSelection() {
        binding.b.isChecked = false
        binding.d.isChecked = false
        binding.e.isChecked = false
        binding.c.isChecked = false
    }

    fun bind(state: FormWidgetItemDomainModel, onValueChanged: (String, String) -> Unit) {
        val localizedInitial = state.translations.firstOrNull()?.original

        binding.g.setTextColor(context.resolveColor(R.attr.textColorPrimary))
        binding.g.applyStyle(context, state.title.resolve(true), state.description)

        // The prompt is always set but is shown only when state.isVisible is true.
        val originalPrompt = FormConditions.formatCompletion(state)
        binding.f.text = originalPrompt
        binding.f.visibility = if (state.isVisible) VISIBLE else GONE

        // A local extension on a nullable option. Null hides the button; otherwise the title is
        // set and the button is made visible again, which matters when a view is rebound with more
        // options than before.
        fun FormOptionDomainModel?.bindButton(button: MaterialButton) {
            this?.let {
                button.text = it.title.resolve(true)
                button.visibility = VISIBLE
            } ?: run {
                button.visibility = GONE
            }
        }

        // Positions are fixed: index 0 goes to b, 1 to d, 2 to e and 3 to c. With two options e
        // and c are hidden, and options past index 3 are ignored.
        val optionPass = state.options.getOrNull(0)
        val optionFail = state.options.getOrNull(1)
        val optionNa = state.options.getOrNull(2)
        val optionUnknown = state.options.getOrNull(3)

        optionPass.bindButton(binding.b)
        optionFail.bindButton(binding.d)
        optionNa.bindButton(binding.e)
        optionUnknown.bindButton(binding.c)

        // The first and last visible buttons get rounded corners on opposite sides, the rest none.
        binding.h.apply {
            // Indices count every child of binding.h, not only buttons, and fall back to -1 when
            // none is visible, so that no index matches.
            val firstVisible = (0 until childCount).firstOrNull { getChildAt(it)?.visibility != GONE }
                ?: -1
            // Example: four children with the last two GONE give first 0 and last 1, so b gets 16f
            // left corners and d gets 16f right corners.
            val lastVisible = (childCount - 1 downTo 0).firstOrNull {
                getChildAt(it)?.visibility != GONE
            } ?: -1

            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is MaterialButton && child.visibility != GONE) {
                    // Starts from the button's current shape, so only corner sizes change.
                    val builder = child.shapeAppearanceModel.toBuilder()
                    // With a single visible button, first and last are equal and the firstVisible
                    // branch is taken, since when stops at the first match.
                    when (i) {
                        firstVisible -> {
                            builder.setTopLeftCornerSize(16f)
                            builder.setBottomLeftCornerSize(16f)
                            builder.setTopRightCornerSize(0f)
                            builder.setBottomRightCornerSize(0f)
                        }

                        lastVisible -> {
                            builder.setTopLeftCornerSize(0f)
                            builder.setBottomLeftCornerSize(0f)
                            builder.setTopRightCornerSize(16f)
                            builder.setBottomRightCornerSize(16f)
                        }

                        else -> {
                            builder.setAllCornerSizes(0f)
                        }
                    }
                    child.shapeAppearanceModel = builder.build()
                }
            }
        }

        // A missing option passes a null uuid, but its button has already been hidden above.
        binding.b.setOnClickListener(
            PassFailOptionClickListener(state.translations, onValueChanged, state.uuid, optionPass?.uuid)
        )

        binding.d.setOnClickListener(
            PassFailOptionClickListener(state.translations, onValueChanged, state.uuid, optionFail?.uuid)
        )

        binding.e.setOnClickListener(
            PassFailOptionClickListener(state.translations, onValueChanged, state.uuid, optionNa?.uuid)
        )

        binding.c.setOnClickListener(
            PassFailOptionClickListener(state.translations, onValueChanged, state.uuid, optionUnknown?.uuid)
        )

        // An absent translation is parsed as an empty string; the result pairs an answer id with
        // its CheckState.
        val checkedValue = FormConditions.parseCheckedValue(localizedInitial ?: "")
        Timber.d("parseAnswerType: $checkedValue")

        // All flags are reset here because this view may be rebound and the disabled branch below
        // changes them.
        binding.b.isEnabled = true
        binding.d.isEnabled = true
        binding.e.isEnabled = true
        binding.c.isEnabled = true
        binding.b.isClickable = true
        binding.d.isClickable = true
        binding.e.isClickable = true
        binding.c.isClickable = true

        binding.b.isChecked = false
        binding.d.isChecked = false
        binding.e.isChecked = false
        binding.c.isChecked = false

        val answerId = checkedValue.first
        val answerIsChecked = checkedValue.second == CheckState.CHECKED

        // The first option whose uuid equals the answer id takes the CheckState. A state other
        // than CHECKED, or no matching uuid, leaves all four unchecked.
        when (answerId) {
            optionPass?.uuid -> {
                binding.b.isChecked = answerIsChecked
            }

            optionFail?.uuid -> {
                binding.d.isChecked = answerIsChecked
            }

            optionNa?.uuid -> {
                binding.e.isChecked = answerIsChecked
            }

            optionUnknown?.uuid -> {
                binding.c.isChecked = answerIsChecked
            }
        }

        when (state.status) {
            // An error only recolours the title; the buttons stay enabled and clickable.
            WidgetStatus.INPUT_ERROR -> {
                binding.g.setTextColor(context.resolveColor(R.attr.colorErrorAccent))
            }

            WidgetStatus.DISABLED,
            WidgetStatus.COMPLETED -> {
                // Only the checked button stays enabled, none is clickable.
                binding.b.isEnabled = binding.b.isChecked
                binding.d.isEnabled = binding.d.isChecked
                binding.e.isEnabled = binding.e.isChecked
                binding.c.isEnabled = binding.c.isChecked
                binding.b.isClickable = false
                binding.d.isClickable = false
                binding.e.isClickable = false
                binding.c.isClickable = false
                binding.g.setTextColor(context.resolveColor(R.attr.textColorSecondary))
            }

            else -> {}
        }
    }
}
