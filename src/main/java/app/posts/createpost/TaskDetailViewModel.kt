/*
 * Loads the share groups and stores them with all their ids preselected, in one state update so
 * the list and selection match.
 */
package app.posts.createpost

import kotlinx.coroutines.flow.update

internal class TaskDetailViewModel(private val viewModel: CreatePostViewModel) {
    // Preselects every loaded share group
    suspend fun setInitialShareSelection() {
        val groups = viewModel.groupRepository.loadShareGroups()
        viewModel.state.update {
            it.copy(
                groupIds = groups.map { it.group.groupId }.toSet(),
                groups = groups
            )
        }
    }
}
