/*
 * Writes a new subtitle into the view model's state flow, copying all the other fields unchanged.
 */
package app.contentlist

import kotlinx.coroutines.flow.update

internal class FormStateSubtitleSetter(private val receiver: FormPageViewModel) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(subtitle: String) {
        receiver.state.update { it.copy(subtitle = subtitle) }
    }
}
