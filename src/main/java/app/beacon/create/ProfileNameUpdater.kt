package app.beacon.create

import K7.e_2
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import app.content.firestore.g_2

class ProfileNameUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any> {

    override fun invoke(value: String): Any {
        val viewModel = this.receiver as EditTagViewModel
        val state = viewModel.state
        // Retry until the new state is stored without a concurrent change in between
        do {
            val current = state.value
        } while (!state.g(current, current.copy(edited = current.edited?.copy(profileName = if (value.isEmpty()) null else value))))
        // Only start the follow-up work when the name differs from the original one
        val original = state.value.original
        // Compares the raw string, not the stored null. If the original name is null, clearing to
        // "" still counts as different and starts the task.
        if (value != original?.profileName) {
            e_2.e(viewModel.viewModelScope, g_2.a, null, ProfileNameChangeTask(viewModel, value, null), 2)
        }
        return Unit
    }
}
