/*
 * Provides a poll option input as a LinearLayout that inflates its own binding and passes text
 * edits to a caller's callback. setupText installs a TextWatcher, fills the field and sets its
 * hint. detachListeners removes that watcher and any pending dismissTask on the input.
 * focusAndShowKeyboard, reachable from the companion, focuses the input and asks the input method
 * manager for the keyboard.
 */
package net.cylerel.app.posts.createpost

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import databinding.PollOptionFieldBinding

class PollOptionField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        private val defaultValue: Int = 0

        internal fun PollOptionField.focusAndShowKeyboard(context: Context) {
            binding.input.requestFocus()
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline to
            // show it.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Inflated on first access and attached to this layout, so the option's views exist only after
     * binding is first read.
     */
    private val binding: PollOptionFieldBinding by lazy {
        PollOptionFieldBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Set by setupText; calling detachListeners before setupText throws
     * UninitializedPropertyAccessException, and only the latest watcher is kept for removal, so
     * detach before calling setupText again.
     */
    private lateinit var inputTextWatcher: TextWatcher

    // Focuses the input and opens the soft keyboard
    private val dismissTask: Runnable = Runnable { focusAndShowKeyboard(context) }

    fun detachListeners() {
        binding.input.removeTextChangedListener(inputTextWatcher)
        binding.input.removeCallbacks(dismissTask)
    }

    // Text watcher that shows the option's text length counter only while the text is not empty
    fun setupText(text: String, hint: String, onTextChanged: (String) -> Unit) {
        inputTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val newText = editable.toString()
                binding.inputLayout.isCounterEnabled = newText.isNotEmpty()
                onTextChanged(newText)
            }
        }
        // The watcher is added before setText, so setting the initial text already calls
        // onTextChanged and sets the counter; an empty initial text, for example, leaves the
        // counter off.
        binding.input.addTextChangedListener(inputTextWatcher)
        binding.input.setText(text)
        if (binding.input.hasFocus()) {
            binding.input.setSelection(text.length) // Put cursor in the end of the text
        }
        binding.inputLayout.hint = hint
    }
}
