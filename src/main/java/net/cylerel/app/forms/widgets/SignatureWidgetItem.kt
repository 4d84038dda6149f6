/*
 * Shows a signature form field whose picture comes from the state's first content model or,
 * failing that, from its first content string when that is not blank. bind resets the label,
 * button text and image before loading. It routes taps on the image and the button to the supplied
 * FormScope with this view and the state, and then applies the field state. The UpdateFloorRef
 * built from the state and onValueChanged is what signatureCallback returns, so it exists only
 * between bind and unbind.
 */
package net.cylerel.app.forms.widgets

import compat.DrawableLoader
import databinding.SignatureWidgetBinding
import app.form.ComposeState
import form.FormFieldState
import app.contentlist.FormScope
import formviews.UpdateFloorRef
import app.imageloading.ContentImageBinder
import app.imageloading.ContentImageLoader
import labels.TranslatedTextBinder
import net.cylerel.app.R
import themes.resolveColor
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.content.ContentStatus
import timber.log.Timber

class SignatureWidgetItem
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: UpdateFloorRef? = null

    /** What the signature pad tells the file of a saved signature (set by bind). */
    val signatureCallback: app.contentlist.SignatureCallback? get() = listener

    private val binding by lazy { SignatureWidgetBinding.inflate(LayoutInflater.from(context), this) }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    // Clears the loaded image and both click handlers; the next bind builds a new UpdateFloorRef.
    fun unbind() {
        ContentImageBinder.clear(binding.root.context, binding.imageView)
        binding.imageView.setOnClickListener(null)
        binding.button.setOnClickListener(null)
        listener = null
    }

    fun bind(
        state: ComposeState,
        onValueChanged: (key: String, value: String) -> Unit,
        listener: FormScope
    ) {
        // The field is shadowed by the FormScope parameter named listener, so this. is needed. An
        // existing UpdateFloorRef keeps its first state and callback.
        if (this.listener == null) {
            this.listener = UpdateFloorRef(state, onValueChanged)
        }

        with(binding) {
            title.setTextColor(resolveColor(context, 2130968903))

            TranslatedTextBinder.bindLabel(
                title,
                context,
                state.label.resolve(true),
                state.hint
            )

            imageView.setOnClickListener {
                // Handlers are replaced on every bind, so taps always carry the latest state even
                // when the UpdateFloorRef is older.
                listener.onSignatureClick(this@SignatureWidgetItem, state)
            }

            button.setOnClickListener {
                listener.onSignatureButtonClick(this@SignatureWidgetItem, state)
            }

            // Starting from the empty look each time stops an earlier bind's picture or "change"
            // text from remaining when this state has no signature.
            button.text = context.getString(R.string.form_signature_add)
            ContentImageBinder.clear(context, imageView)
            imageView.setImageDrawable(null)
            imageView.isVisible = false

            val content = state.contentModel.firstOrNull()

            // A content model wins over a content string. Both paths show the image and switch the
            // button text to the change label.
            if (content != null) {
                Timber.d("Signature content: $content")

                ContentImageBinder.showContentWithDefaults(
                    context = context,
                    contentModel = content,
                    fullImageView = imageView, thumbImageView = imageView, flags = 0xF8,
                )

                imageView.isVisible = true
                button.text = context.getString(R.string.form_signature_change)

            } else {

                val stringContent = state.contentString.firstOrNull()

                // A blank or missing string leaves the image hidden and the add label in place.
                if (!stringContent.isNullOrBlank()) {
                    Timber.d("Signature contentString: $stringContent")

                    ContentImageLoader.loadImage(
                        context,
                        stringContent,
                        ContentStatus.NONE,
                        false,
                        imageView,
                        null,
                        false,
                        false,
                        null,
                        ImageView.ScaleType.FIT_CENTER
                    )

                    imageView.isVisible = true
                    button.text = context.getString(R.string.form_signature_change)
                }
            }

            when (state.fieldState) {

                // DISABLED keeps the button shown but inert, while COMPLETED below hides it. Both
                // stop image taps and drop the image background.
                FormFieldState.DISABLED -> {
                    imageView.isClickable = false
                    button.isEnabled = false
                    button.isVisible = true

                    title.setTextColor(resolveColor(context, 2130968874))
                    imageView.background = null
                }

                FormFieldState.COMPLETED -> {
                    imageView.isClickable = false
                    button.isEnabled = false
                    button.isVisible = false

                    title.setTextColor(resolveColor(context, 2130968874))
                    imageView.background = null
                }

                // Errors re-enable taps and recolour the title but leave the image background as
                // an earlier bind set it.
                FormFieldState.INPUT_ERROR -> {
                    imageView.isClickable = true
                    button.isEnabled = true
                    button.isVisible = true

                    title.setTextColor(resolveColor(context, 2130968877))
                }

                else -> {
                    // Only this normal case applies the signature background drawable.
                    imageView.isClickable = true
                    button.isEnabled = true
                    button.isVisible = true

                    imageView.background = DrawableLoader.getDrawable(context, R.drawable.signature_widget_background)
                }
            }
        }
    }
}
