/*
 * Swaps in a new title through update, which applies the copy atomically to the state flow.
 */
package app.contentlist

import kotlinx.coroutines.flow.update

internal class FormStateTitleSetter(private val receiver: FormPageViewModel) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(title: String) {
        receiver.state.update { it.copy(title = title) }
    }
}
