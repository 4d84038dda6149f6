/*
 * Replaces only the hint in the view model's state, leaving every other field as copied.
 */
package app.contentlist

import kotlinx.coroutines.flow.update

internal class FormStateHintSetter(private val receiver: FormPageViewModel) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(hint: String) {
        receiver.state.update { it.copy(hint = hint) }
    }
}
