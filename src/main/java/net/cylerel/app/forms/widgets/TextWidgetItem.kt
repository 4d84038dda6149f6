/*
 * Shows a text input field. bind fills the label and edit text from the state's first translation,
 * shown translated or not according to showTranslation, and offers a toggle button when a
 * translation exists. Every edit is reported through onValueChanged via one TextWatcher, and a
 * character counter appears from 1024 characters. The field state then dims and disables the
 * input, recolours it for an error, or installs an UpdateTagNameRef focus listener. unbind removes
 * the watcher and the focus listener.
 */
package net.cylerel.app.forms.widgets

import compat.DrawableLoader
import databinding.EditorFields
import edittext.setTextSafely
import app.form.ComposeState
import form.FormFieldState
import formviews.UpdateTagNameRef
import labels.TranslatedTextBinder
import net.cylerel.app.R
import themes.resolveColor
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class TextWidgetItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: TextWatcher? = null

    private val binding by lazy { EditorFields.inflate(LayoutInflater.from(context), this) }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    fun unbind() {
        binding.editText.removeTextChangedListener(listener)
        binding.editText.onFocusChangeListener = null

        listener = null
    }

    fun bind(
        state: ComposeState,
        showTranslation: Boolean,
        onValueChanged: (key: String, value: String) -> Unit,
        onToggleTranslation: (value: String) -> Unit
    ) {
        // Built once per bind and unbind cycle, so it keeps reporting under the key and callback
        // of the first bind.
        if (listener == null) {
            listener = object : TextWatcher {

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Counts characters after each change: 1023 hides the counter, while 1024 or
                    // more shows it.
                    binding.counter.visibility =
                        if (binding.editText.length() >= 1024) {
                            VISIBLE
                        } else {
                            GONE
                        }
                }

                override fun afterTextChanged(text: Editable?) {
                    // Sends the whole current text, not just the changed span, on every edit.
                    binding.editText.text?.toString()?.let { value ->
                        onValueChanged.invoke(state.key, value)
                    }
                }
            }
        }

        with(binding) {
            val rawValue = state.translations.firstOrNull()?.resolve(showTranslation)

            label.setTextColor(resolveColor(context, 2130968903))
            TranslatedTextBinder.bindLabel(
                label,
                context,
                state.label.resolve(true),
                state.hint
            )

            // Shown only when isTranslated is true; a missing first translation hides it.
            translateButton.visibility = if (state.translations.firstOrNull()?.isTranslated == true) {
                VISIBLE
            } else {
                GONE
            }
            translateButton.imageTintList = ColorStateList.valueOf(if (showTranslation) {
                resolveColor(context, 2130968874)
            } else {
                resolveColor(context, 2130968914)
            })
            translateButton.setOnClickListener {
                // Passes the field key to onToggleTranslation.
                onToggleTranslation.invoke(state.key)
            }

            editText.isEnabled = true
            // Removing the watcher before setting the text and adding it back afterwards keeps the
            // value loaded here from being echoed to onValueChanged.
            editText.removeTextChangedListener(listener)

            // A null value sets empty text and tells setTextSafely that it was null.
            editText.setTextSafely(rawValue ?: "", isNull = rawValue == null)
            editText.setHintTextColor(resolveColor(context, 2130968882))

            counter.visibility =
                if (editText.length() >= 1024) VISIBLE else GONE
            editText.addTextChangedListener(listener)

            // The border is styled from focus only as it stands at bind time.
            if (editText.hasFocus()) {
                border.background = DrawableLoader.getDrawable(context, R.drawable.input_text_widget_background_selected)
                border.backgroundTintList =
                    ColorStateList.valueOf(resolveColor(context, 2130968914))

            } else {
                border.background = DrawableLoader.getDrawable(context, R.drawable.input_text_widget_background)
                border.backgroundTintList =
                    ColorStateList.valueOf(resolveColor(context, 2130968874))
            }

            // Text colour and border alpha are reset here because the disabled branch below
            // changes them, and a later bind of another state must not inherit that.
            editText.setTextColor(resolveColor(context, 2130968903))

            border.alpha = 1f

            when (state.fieldState) {

                FormFieldState.COMPLETED,
                FormFieldState.DISABLED -> {
                    // Disabling the input and halving the border alpha marks COMPLETED and
                    // DISABLED fields; the focus listener is removed as well.
                    editText.isEnabled = false
                    editText.onFocusChangeListener = null

                    border.backgroundTintList =
                        ColorStateList.valueOf(resolveColor(context, 2130968874))
                    border.alpha = 0.5f

                    label.setTextColor(resolveColor(context, 2130968874))
                    editText.setHintTextColor(resolveColor(context, 2130968874))
                    editText.setTextColor(resolveColor(context, 2130968874))
                }

                FormFieldState.INPUT_ERROR -> {
                    // Errors keep the input editable but drop the focus listener and recolour the
                    // border, hint and label.
                    editText.onFocusChangeListener = null
                    border.backgroundTintList =
                        ColorStateList.valueOf(resolveColor(context, 2130968877))

                    editText.setHintTextColor(resolveColor(context, 2130968877))
                    label.setTextColor(resolveColor(context, 2130968877))
                }

                else -> {
                    // Only the normal states get a focus listener, built from this binding and
                    // view.
                    editText.onFocusChangeListener = UpdateTagNameRef(binding, this@TextWidgetItem)
                }
            }
        }
    }
}
