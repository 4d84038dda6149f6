/*
 * Each call launches sendCommentJob in viewModelScope, so the work ends when that scope is
 * cancelled.
 */
package app.zenrovel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubmitCommentReference(
    private val viewModel: ZenroVelViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.sendCommentJob(viewModel)
        }
    }
}
