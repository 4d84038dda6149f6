/*
 * Sets the label in the view model's state through a copy that keeps the other fields.
 */
package app.contentlist

import kotlinx.coroutines.flow.update

internal class FormStateLabelSetter(private val receiver: FormPageViewModel) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(label: String) {
        receiver.state.update { it.copy(label = label) }
    }
}
