package app.contentlist

import kotlinx.coroutines.flow.update

internal class FormStateCheckToggler(private val receiver: FormPageViewModel) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(key: String) {
        receiver.state.update {
            // Works on a copy, so the map held in the current state is never mutated.
            val updated = it.checkedStates.toMutableMap()
            // A missing entry counts as checked, so the first toggle unchecks it.
            updated[key] = updated[key]?.not() ?: false
            it.copy(checkedStates = updated)
        }
    }
}
