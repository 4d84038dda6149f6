/*
 * Passes the picked groups' groupId2 values, in order, to CreateUserViewModel.setSelectedGroups.
 */
package admin.detail

import app.group.GroupSummary

class SetListFunction(private val input: CreateUserViewModel) : (List<GroupSummary>) -> Unit {
    override fun invoke(selected: List<GroupSummary>) {
        input.setSelectedGroups(selected.map { it.groupId2 })
    }
}
