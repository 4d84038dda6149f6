/*
 * Stores the fourth poll option the same way: null, empty or whitespace-only input, such as "  ",
 * clears poll4Text to null.
 */
package app.posts.createpost

import kotlinx.coroutines.flow.update

internal class Poll4TextUpdater constructor(private val viewModel: CreatePostViewModel) : Function1<String?, Unit> {
    override fun invoke(text: String?) {
        val actualText = text?.trim() ?: ""
        viewModel.state.update { it.copy(poll4Text = if (actualText.isBlank()) null else actualText.trim()) }
    }
}
